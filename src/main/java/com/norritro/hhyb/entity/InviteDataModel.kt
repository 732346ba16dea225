/*
 * Gson-mapped model extending BaseBean whose tribute and yearly income getters divide the stored
 * value on every read.
 */
package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName
import com.dreamlin.data_core.model.BaseBean

class InviteDataModel : BaseBean() {
    var amount = 0f
    /**
     * JSON may supply either validCondition or validVideoNum.
     */
    @SerializedName(alternate = ["validVideoNum"], value = "validCondition")
    var validCondition = 0
    // Raw values are scaled down by 10000 when read
    var discipleTribute:Float = 0f
        get() = field/10000f
    /**
     * A stored 25000 reads as 2.5.
     */
    var apprenTribute = 0f
        get() = field/10000f
    var friendDiff = 0
    var friendDiffReward = 0
    var friendCount = 0
    var income = 0f
    /**
     * Java callers see isInvited().
     */
    @get:JvmName("isInvited")
    var invited = false
    var masterImage: String? = null
    var masterNick: String? = null
    var maxProfit = 48f
    var newCoopConf: StepReward? = null
    var onceReward: OnceReward? = null
    var onceState = 0
    var validPrenticeDesc: String? = null
    var yearIncome = 0f
        get() = field/10000f
}
