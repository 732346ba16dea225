/*
 * Models one product record read from JSON, with each constructor property tied to a JSON key by
 * Gson's SerializedName. Every property has a default, so Kotlin also generates a no-argument
 * constructor, and keys absent from the JSON keep those defaults. An explicit JSON null can still
 * land in any property typed with a question mark. Only selected is mutable and has no annotation.
 * The class overrides the text form that data classes would otherwise generate.
 */
package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName
import decoder.StringDecoder

/**
 * Because selected is declared in the primary constructor, the generated equals, hashCode and copy
 * all include it, so two records that differ only in selected compare unequal and hash apart.
 * Without an annotation, Gson matches selected by its property name, and as a non-transient field
 * it is also written out when serialized.
 */
data class Product(
        @SerializedName("canCash")
        val canCash: Int? = 0,
        @SerializedName("cash")
        val cash: Int? = 0,
        @SerializedName("cashLimitTimes")
        val cashLimitTimes: Int? = 0,
        @SerializedName("cashLimitType")
        val cashLimitType: Int? = 0,
        @SerializedName("cashSubType")
        val cashSubType: Int? = 0,
        @SerializedName("cashType")
        val cashType: Int? = 0,
        @SerializedName("channel")
        val channel: Int? = 0,
        @SerializedName("createTime")
        val createTime: Long? = 0,
        @SerializedName("disNum")
        val disNum: Int? = 0,
        @SerializedName("disType")
        val disType: Int? = 0,
        @SerializedName("discount")
        val discount: Int? = 0,
        @SerializedName("gold")
        val gold: Int? = 0,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("payChannel")
        val payChannel: Int? = 0,
        @SerializedName("pkgType")
        val pkgType: String? = "",
        @SerializedName("position")
        val position: Int? = 0,
        @SerializedName("proDesc")
        val proDesc: String? = "",
        @SerializedName("returnGold")
        val returnGold: Int? = 0,
        @SerializedName("taskCount")
        val taskCount: Int? = 0,
        @SerializedName("taskCount2")
        val taskCount2: Int? = 0,
        @SerializedName("taskDesc")
        val taskDesc: String? = "",
        @SerializedName("taskType")
        val taskType: Int? = 0,
        @SerializedName("taskType2")
        val taskType2: Int? = 0,
        @SerializedName("updateTime")
        val updateTime: Long? = 0,
        @SerializedName("valid")
        val valid: Int? = 0,
        var selected: Boolean = false
) {
        // Replaces the generated data class string with one built by hand, covering every
        // constructor property in declaration order.
        override fun toString(): String {
                // Each value is preceded by the text StringDecoder.decode returns for its argument
                // pair, and the result closes with a literal ")". String concatenation turns a
                // null property into the text null rather than throwing, so a product whose cash
                // is null shows null in that slot.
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
