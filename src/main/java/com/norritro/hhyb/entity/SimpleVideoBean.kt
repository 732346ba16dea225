/*
 * Holds one video's id, name, thumbnail and url, read from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

import decoder.StringDecoder

/**
 * Gson also reads appName into name and videoUrl into url, so two JSON shapes fill this class; the
 * default id comes from StringDecoder.
 */
@Parcelize
data class SimpleVideoBean(
    var id: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    @SerializedName("name", alternate = ["appName"]) var name: String = "",
    var thumb: String = "",
    @SerializedName("url", alternate = ["videoUrl"]) var url: String = ""
) : Parcelable
