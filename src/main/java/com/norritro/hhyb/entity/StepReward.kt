package com.norritro.hhyb.entity

import json.JsonFieldAlias

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
data class StepReward(
    @JsonFieldAlias("first_step_reward") var firstRange:List<Int> = emptyList(),
    @JsonFieldAlias("first_step_show") var firstLimit:Int = 0,
    @JsonFieldAlias("second_step_show") var secondLimit: Int = 0
) : Parcelable
