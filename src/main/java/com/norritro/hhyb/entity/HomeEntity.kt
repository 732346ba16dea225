/*
 * Gson-mapped model extending BaseBean, with every property nullable and defaulting to null or
 * zero.
 */
package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName
import com.dreamlin.data_core.model.BaseBean

/**
 * Two properties take differently named JSON keys: falseTouchIgnore reads forceWinTimes and lave
 * reads boxLeftTimes.
 */
data class HomeEntity(
    var box: Box? = null,
    var canCash: CanCash? = null,
    var circleBags: CircleBags? = null,
    var falseTouch: Int? = 0,
    @SerializedName("forceWinTimes")
    var falseTouchIgnore: Int? = 0,
    @SerializedName("boxLeftTimes")
    var lave: Int? = 0,
    var gold: Int? = 0,
    var redBag: Int? = 0,
    var newerBag: Int? = 0,
    var newerGold: Int? = 0,
    var taskRev: Int? = 0,
    var maxGoldRange: ArrayList<Int>? = null
) : BaseBean()
