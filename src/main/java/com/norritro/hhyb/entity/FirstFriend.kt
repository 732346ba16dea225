/*
 * Holds one friend record whose two tribute amounts are stored raw through the setters but read
 * back divided by 10000.
 */
package com.norritro.hhyb.entity

class FirstFriend {
    var prenticeId: Int = 0
    var prenticeImg: String? = null
    var prenticeName: String? = null
    var status: Int = 0
    var masterId: Int = 0
    var updateTime: Long = 0
    var createTime: Long = 0
    private var tributeValue: Float = 0f
    private var todayTribute: Float = 0f

    /**
     * 累计贡献
     *
     * @return 单位：万
     */


    fun getTributeValue(): Float {
        // Scales on read, so a stored 25000f comes back as 2.5f.
        return tributeValue.div(10000f)
    }
    fun setTributeValue(tributeValue: Float) {
        this.tributeValue = tributeValue
    }

    /**
     * 今日贡献
     *
     * @return 单位：万
     */
    fun getTodayTribute(): Float {
        // Uses the same scaling, so a stored 5000f reads as 0.5f.
        return todayTribute.div(10000f)
    }

    fun setTodayTribute(todayTribute: Float) {
        this.todayTribute = todayTribute
    }

}
