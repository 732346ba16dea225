package com.norritro.hhyb.entity

import serialization.JsonFieldAlias
import com.dreamlin.data_core.model.BaseBean

data class Item(
    @JsonFieldAlias("id")
    val id: Int? = 0,
    @JsonFieldAlias(value = "cash", alternate = ["reward"])
    val reward: Int? = 0,
    @JsonFieldAlias("status")
    var status: Int? = 0,
    @JsonFieldAlias("target")
    val target: Int = 0,
    @JsonFieldAlias("discount")
    val discount: Int? = 0,
    @JsonFieldAlias("friendsCount")
    val friendsCount: Int? = 0
) : BaseBean()
