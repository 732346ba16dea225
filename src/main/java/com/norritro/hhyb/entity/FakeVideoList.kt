/*
 * Carries a video list, with videoType defaulting to 1 and recentDayNum to 7.
 */
package com.norritro.hhyb.entity

data class FakeVideoList(
        var list: List<SimpleVideoBean> = emptyList(),
        var dsp: String = "",
        var videoType: Int = 1,
        var recentDayNum: Int = 7
)
