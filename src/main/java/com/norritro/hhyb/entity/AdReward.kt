/*
 * Holds reward amounts parsed by Gson; absent JSON fields keep zero.
 */
package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName
import com.dreamlin.data_core.model.BaseBean

/**
 * JSON key bags fills red; reward also reads redBag.
 */
data class AdReward(@SerializedName("bags") var red:Int=0, @SerializedName("gold") var gold:Int=0, @SerializedName(value="reward", alternate = ["redBag"]) val reward:Int?= 0, val saving:Int?=0):
        BaseBean()
