package com.norritro.hhyb.entity

/**
 * 记录当前日期，闭环数量
 */
data class CircleRecord(
    var curCount: Int = 0,//当日闭环数量
    var lastRecord: String = ""//上次记录的日期
)
