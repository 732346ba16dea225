/*
 * Carries ad configuration as nullable integers defaulting to 0 and app ID strings defaulting to
 * empty; Parcelable lets it travel in Bundles and Intents.
 */
package com.norritro.hhyb.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling code from the constructor properties.
 */
@Parcelize
data class AndroidAdConf(var banner:Int?=0,
                         var fixedImage:Int?=0,
                         var fullVideo:Int?=0,
                         var gdtAppId: String?="",
                         var insert:Int?=0,
                         var ksAppId:String?="",
                         var rewardVideo:Int?=0,
                         var splash:Int?=0,
                         var staticImage:Int?=0,
                         var largeImage:Int?=0,
                         var ttAppId:String?="") :BaseBean(),Parcelable
