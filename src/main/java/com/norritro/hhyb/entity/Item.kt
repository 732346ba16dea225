/*
 * Holds one Gson-mapped record with id, reward, status, target, discount and friends count,
 * extending BaseBean.
 */
package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName
import com.dreamlin.data_core.model.BaseBean

data class Item(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName(value = "cash", alternate = ["reward"])
    val reward: Int? = 0,
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("target")
    val target: Int = 0,
    @SerializedName("discount")
    val discount: Int? = 0,
    @SerializedName("friendsCount")
    val friendsCount: Int? = 0
) : BaseBean()
