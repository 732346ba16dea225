package com.norritro.hhyb.entity

import json.JsonFieldAlias
import decoder.StringDecoder

data class Product(
        @JsonFieldAlias("canCash")
        val canCash: Int? = 0,
        @JsonFieldAlias("cash")
        val cash: Int? = 0,
        @JsonFieldAlias("cashLimitTimes")
        val cashLimitTimes: Int? = 0,
        @JsonFieldAlias("cashLimitType")
        val cashLimitType: Int? = 0,
        @JsonFieldAlias("cashSubType")
        val cashSubType: Int? = 0,
        @JsonFieldAlias("cashType")
        val cashType: Int? = 0,
        @JsonFieldAlias("channel")
        val channel: Int? = 0,
        @JsonFieldAlias("createTime")
        val createTime: Long? = 0,
        @JsonFieldAlias("disNum")
        val disNum: Int? = 0,
        @JsonFieldAlias("disType")
        val disType: Int? = 0,
        @JsonFieldAlias("discount")
        val discount: Int? = 0,
        @JsonFieldAlias("gold")
        val gold: Int? = 0,
        @JsonFieldAlias("id")
        val id: Int = 0,
        @JsonFieldAlias("payChannel")
        val payChannel: Int? = 0,
        @JsonFieldAlias("pkgType")
        val pkgType: String? = "",
        @JsonFieldAlias("position")
        val position: Int? = 0,
        @JsonFieldAlias("proDesc")
        val proDesc: String? = "",
        @JsonFieldAlias("returnGold")
        val returnGold: Int? = 0,
        @JsonFieldAlias("taskCount")
        val taskCount: Int? = 0,
        @JsonFieldAlias("taskCount2")
        val taskCount2: Int? = 0,
        @JsonFieldAlias("taskDesc")
        val taskDesc: String? = "",
        @JsonFieldAlias("taskType")
        val taskType: Int? = 0,
        @JsonFieldAlias("taskType2")
        val taskType2: Int? = 0,
        @JsonFieldAlias("updateTime")
        val updateTime: Long? = 0,
        @JsonFieldAlias("valid")
        val valid: Int? = 0,
        var selected: Boolean = false
) {
        override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + canCash +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cash +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashLimitTimes +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashLimitType +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashSubType +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashType +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + createTime +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + disNum +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + disType +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gold +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + payChannel +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pkgType +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + proDesc +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + returnGold +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskCount +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskCount2 +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskDesc +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskType +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskType2 +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updateTime +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + valid +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selected + ")"
        }
}
