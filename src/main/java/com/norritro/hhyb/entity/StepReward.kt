/*
 * Carries step reward settings read from JSON: a list of reward values and two display limits.
 */
package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * The Kotlin names differ from the JSON keys, and missing fields default to an empty list and
 * zero.
 */
@Parcelize
data class StepReward(
    @SerializedName("first_step_reward") var firstRange:List<Int> = emptyList(),
    @SerializedName("first_step_show") var firstLimit:Int = 0,
    @SerializedName("second_step_show") var secondLimit: Int = 0
) : Parcelable
