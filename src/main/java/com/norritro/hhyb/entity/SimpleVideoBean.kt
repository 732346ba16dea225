package com.norritro.hhyb.entity

import json.JsonFieldAlias

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

import decoder.StringDecoder

@Parcelize
data class SimpleVideoBean(
    var id: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    @JsonFieldAlias("name", alternate = ["appName"]) var name: String = "",
    var thumb: String = "",
    @JsonFieldAlias("url", alternate = ["videoUrl"]) var url: String = ""
) : Parcelable
