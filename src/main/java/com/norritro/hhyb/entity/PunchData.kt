package com.norritro.hhyb.entity

import json.JsonFieldAlias
import com.dreamlin.data_core.model.BaseBean

/**
 *打卡挑战数据
 */
data class PunchData(
    @JsonFieldAlias("activeDays")
    val activeDays: Int? = 0,
    @JsonFieldAlias(value = "productList", alternate = ["activetList"])
    val itemList: List<Item>? = emptyList(),
    @JsonFieldAlias("target")
    val target: Int? = 0,
    @JsonFieldAlias("todayCount")
    val todayCount: Int? = 0,
    @JsonFieldAlias("friendsCount")
    val friendsCount: Int? = 0,
) : BaseBean(){
}
