/*
 * Carries a loop count plus an ad list and a key-sorted task map, both null by default.
 */
package com.norritro.hhyb.entity

import android.os.Parcelable

import com.dreamlin.data_core.model.BaseBean

import java.util.TreeMap

import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleBags(
    var ad: List<Int>? = null,//广告随机套餐
    var circleTime: Int = 0,//闭环所需次数
    var noad: TreeMap<String, Int>? = null//任务随机套餐
) : BaseBean(), Parcelable
