/*
 * Holds a friend's integer tribute counts, with two helpers that give them as floats scaled down
 * by 10000.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class Friends(
        var nickName: String = "",
        var image: String? = null,
        var state: Int = 0,
        var tribute: Int = 0,//贡献值
        var totalTribute: Int = 0,
        var videoCount: Int = 0,
        var videoTarget:Int = 0, //需要看的视频数
        var createTime:Long = 0

) : BaseBean() {
    /**
     * Converts to Float before dividing, so 15000 gives 1.5f instead of integer-truncated 1.
     */
    fun convertTotalUnit(): Float {
        return totalTribute.toFloat().div(10000);
    }
    fun convertUnit(): Float {
        return tribute.toFloat().div(10000)
    }
}
