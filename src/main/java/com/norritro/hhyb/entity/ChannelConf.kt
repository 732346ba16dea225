package com.norritro.hhyb.entity

import android.os.Parcelable

import com.dreamlin.data_core.model.BaseBean

import kotlinx.parcelize.Parcelize

/**
 * 服务器保存的渠道及版本
 */
@Parcelize
data class ChannelConf(
    var channel: String = "",
    var version: String = ""
) : BaseBean(), Parcelable
