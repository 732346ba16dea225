/*
 * Sets up the MetaSec SDK with device and session ids from IdProvider and reports events to it.
 * For error codes it also uploads a map of error details through SaveMapUseCase. initMetaSec must
 * run first, because report and uploadEvent look up the SDK instance by appKey. If no device id is
 * known yet, a coroutine retries every three seconds. ReportCallback, registered through
 * registerCallback, passes later id updates to uploadEvent. deviceNo is shared mutable state,
 * written by the initializing caller, by retry coroutines and by observer callbacks.
 */
package com.norritro.hhyb.security

import identity.IdProvider
import metasec.MetaSecConfig
import metasec.MetaSecUtils
import android.content.Context
import android.util.Log
import app.version.SaveMapUseCase
import com.dreamlin.device.DeviceInfo
import com.norritro.hhyb.common.repository.MiddleRepository
import com.norritro.hhyb.global.GlobalInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import decoder.StringDecoder

object BytedanceSecurity {

    /**
     * Lazy, so the repository is only fetched the first time uploadCase is built.
     */
    private val middleRepository by lazy {
        MiddleRepository.Share.getRepository()
    }

    fun registerCallback() {
        IdProvider.addObserver(ReportCallback())
    }

    private val uploadCase by lazy {
        SaveMapUseCase(middleRepository)
    }

    /**
     * The event goes to the SDK instance for appKey if there is one. A zero code stops there, so
     * report(eventName) never uploads. For report(e, 5) with a known deviceNo, the map carries
     * code 5, level -1 and an empty msg.
     */
    fun report(event: String, code: Int = 0, msg: String? = null, level: Int? = null) {
        try {
            MetaSecUtils.get(appKey)?.report(event)
            if (code == 0) {
                return
            }

            // Without a device number only the SDK call above happens, so error reports sent
            // before an id is found are never uploaded.
            if (deviceNo.isNotEmpty()) {
                val requestMap = hashMapOf<String, Any>()
                requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = eventNameKey
                requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = GlobalInstance.getTokenSuffix()
                requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = deviceNo
                requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = code
                requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = level ?: -1
                requestMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = msg ?: ""
                // The upload runs in GlobalScope. A failure is only printed and a success only
                // logged, so the caller gets no result.
                uploadCase(requestMap, GlobalScope) { result ->
                    result.fold({ error ->
                        error.printStackTrace()
                    }, {
                        Log.d(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    })
                }
            }
        } catch (e: Exception) {
            // Any exception from the SDK or from building the map is printed and swallowed, so
            // report never throws an Exception.
            e.printStackTrace()
        }
    }

    fun uploadEvent(device: String, session: String) {
        try {
            val instance = MetaSecUtils.get(appKey)
            // deviceNo is stored before the instance is touched. If there is no instance yet, the
            // NullPointerException below is swallowed, but the new number is kept and no event is
            // reported.
            deviceNo = device
            instance.setDeviceId(device)
            instance.setSessionId(session)
            report(eventName)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private var appKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var appSecret: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The setter logs each non-empty value. Empty assignments stay silent.
     */
    var deviceNo = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                Log.d(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
            }
        }

    private var sessionId = ""

    private val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val eventNameKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val eventName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    fun initMetaSec(context: Context) {
        // Polls every 3 seconds until a device id is available.
        fun reGetDeviceId() {
            // Each attempt is a new coroutine. An empty id starts another attempt, with no limit
            // on retries.
            GlobalScope.launch(Dispatchers.Default) {
                delay(3000)
                deviceNo = IdProvider.getDeviceId()
                sessionId = IdProvider.getSessionId()
                if (deviceNo.isNotEmpty()) {
                    uploadEvent(deviceNo, sessionId)
                } else {
                    reGetDeviceId()
                }
            }
        }

        deviceNo = IdProvider.getDeviceId()
        // Polling runs in the background while init goes on here with the possibly empty id.
        if (deviceNo.isEmpty()) {
            reGetDeviceId()
        }

        sessionId = IdProvider.getSessionId()

        val builder = MetaSecConfig.Builder(appKey, appSecret)
        builder.setDeviceId(deviceNo).setMode(1)
            .setDeviceIdentifier(DeviceInfo.identifier())
            .setSessionId(sessionId)

        MetaSecUtils.init(context, builder.build())
        // Code defaults to 0, so this first report only reaches the SDK.
        report(eventName)
    }
}
