/*
 * Holds a nullable reward amount and a target, both defaulting to zero.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

data class PunchReward(
    var reward: Int? = 0,
    var target: Int = 0
) : BaseBean()
