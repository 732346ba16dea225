/*
 * Holds the one shared IWXAPI used for WeChat login. regToWx creates and registers it lazily.
 * login ensures it exists and then sends a SendAuth request carrying authState.
 * WXEntryActivity.onResume later passes the result back into this same api.
 */
package com.norritro.hhyb.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.norritro.hhyb.application.App
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import analytics.AnalyticsReporter
import decoder.StringDecoder

object WXPlatform {
    val appId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val authState = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var api: IWXAPI? = null
        /**
         * Only regToWx assigns api.
         */
        private set

    fun login(context: Context?) {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        regToWx(context)
        val req = SendAuth.Req()
        req.scope = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        req.state = authState
        api?.sendReq(req)
    }

    fun regToWx(c: Context? = null) {
        // The null check turns repeat calls into no-ops, so the api and its receiver are set up at
        // most once.
        if (api == null) {
            // Falls back to App.instance when no context is given. The receiver below is
            // registered only when a context was passed.
            val context = (c ?: App.instance)
            api = WXAPIFactory.createWXAPI(context, appId, true)
            api?.registerApp(appId)

            c?.applicationContext?.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context, intent: Intent
                ) {
                    // Registers the app id again each time the filtered broadcast arrives.
                    api?.registerApp(appId)
                }

            }, IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}
