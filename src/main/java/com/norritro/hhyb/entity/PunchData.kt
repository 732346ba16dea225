package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName
import com.dreamlin.data_core.model.BaseBean

/**
 *打卡挑战数据
 */
data class PunchData(
    @SerializedName("activeDays")
    val activeDays: Int? = 0,
    @SerializedName(value = "productList", alternate = ["activetList"])
    val itemList: List<Item>? = emptyList(),
    @SerializedName("target")
    val target: Int? = 0,
    @SerializedName("todayCount")
    val todayCount: Int? = 0,
    @SerializedName("friendsCount")
    val friendsCount: Int? = 0,
) : BaseBean(){
}
