/*
 * Runs the runtime-permission flow at startup and the work that depends on its result.
 * applyPermissions takes one of two paths. On first run it asks for a fixed set through
 * requestPermissions; later it picks a server-supplied PermissionConf and asks through
 * requestConfiguredPermissions. The branches shown end in syncPermissionState and then the
 * caller's onComplete. syncPermissionState starts the analytics SDK, registers this object as a
 * location filter and loads device identifiers for what was granted. fetchDeviceToken gets a token
 * once per process, stores it in MMKV and the shared headers and params, and leaves a pending sync
 * for initSensorsData when none arrives.
 */
package com.norritro.hhyb.helper

import app.location.LocationManager
import app.dralalia.support.AppUtils
import tracking.AnalyticsTracker
import analytics.AnalyticsReporter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dreamlin.base.call.DCall
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.norritro.hhyb.application.App
import com.norritro.hhyb.common.repository.MiddleRepository
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.entity.CityCode
import com.norritro.hhyb.entity.Permission
import com.norritro.hhyb.entity.PermissionConf
import com.norritro.hhyb.global.GlobalInstance
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.GlobalScope
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import decoder.StringDecoder
import logging.EventLogger
import usecase.LbsUseCase
import sync.SyncScheduler
import permissions.PermissionChecker
import TokenApi.TokenFetcher
import TokenApi.TokenListener
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Serves as a LocationManager.LocationFilter, so each location fix passes through matches;
 * callbacks in this class go through the companion's shared instance.
 */
class PermissionsHelper : LocationManager.LocationFilter {

    /**
     * Returns the single LbsUseCase that is built from the shared repository on first access;
     * uploadLbs invokes it.
     */
    fun getLbsUseCase(): LbsUseCase = lbsLazy.value

    /**
     * In the branches shown, syncPermissionState runs before the caller's onComplete, so
     * identifiers and location are set up before the caller moves on.
     */
    fun applyPermissions(context: Context, activity: FragmentActivity, onComplete: () -> Unit) {
        // On first run the fixed permission set is requested without consulting the server config.
        if (!App.firstRunDone) {
            requestPermissions(context, activity) {
                syncPermissionState(activity)
                onComplete()
            }
            return
        }
        // With logging disabled, no prompt is shown after first run; only the state sync runs.
        if (!App.logEnabled) {
            syncPermissionState(activity)
            onComplete()
            return
        }
        // Null when no common config is present, in which case matched is null and the flow
        // finishes without prompting.
        val permissions = GlobalInstance.commonConfig?.permissions
        // exact channel match first, then channel prefix, then the fallback entry
        val matched = permissions?.firstOrNull { conf ->
            conf.channel.split(',').contains(DeviceInfo.DeviceIdentifiers.getSystemVersion()) &&
                    AppUtils.compareVersions(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        conf.version
                    ) != -1
        } ?: permissions?.firstOrNull { conf ->
            conf.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) &&
                    DeviceInfo.DeviceIdentifiers.getSystemVersion().startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
                    AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), conf.version) != -1
        } ?: permissions?.firstOrNull { conf ->
            conf.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()) &&
                    AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), conf.version) != -1
        }
        // With no entry passing any of the three searches, nothing is requested.
        if (matched != null) {
            requestConfiguredPermissions(context, activity, matched) {
                syncPermissionState(activity)
                onComplete()
            }
        } else {
            syncPermissionState(activity)
            onComplete()
        }
    }

    /**
     * Set when fetchDeviceToken gets no token; initSensorsData consumes the flag and runs
     * SyncScheduler.sync after the SDK starts.
     */
    fun setSyncPending(pending: Boolean) {
        syncPending = pending
    }

    /**
     * True once fetchDeviceToken has finished its first pass, even if the asynchronous token fetch
     * later fails.
     */
    fun isInitDone(): Boolean = initDone

    fun isSensorsStarted(): Boolean = sensorsStarted

    /**
     * Double-checked start: the unlocked test lets later calls skip the lock, and the locked
     * retest keeps two threads that both passed the first test from starting the SDK twice.
     */
    fun initSensorsData() {
        if (sensorsStarted) return
        sensorsLock.withLock {
            if (sensorsStarted) return
            // The first constructor argument depends on ProConfigs.isTestEnv; both values come
            // from StringDecoder.
            val options = SAConfigOptions(
                if (ProConfigs.isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            options.enableLog(false)
            SensorsDataAPI.startWithConfigOptions(App.instance, options)
            // Set inside the lock, so any caller that takes the lock later returns at the retest.
            sensorsStarted = true
            AnalyticsReporter.trackFlag(App.firstRunDone)
            // A token failure recorded earlier by fetchDeviceToken is retried here; the flag is
            // cleared first, so the sync runs only once per recorded failure.
            if (syncPending) {
                syncPending = false
                SyncScheduler.sync()
            }
            EventLogger.log(App.instance, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Neither caches nor stores the token, unlike fetchDeviceToken. The callback receives the
     * token as given on success (possibly null) and an empty string on error or when TokenFetcher
     * is unavailable. With a null callback and no fetcher, nothing happens.
     */
    fun fetchToken(context: Context?, callback: DCall<String>?) {
        if (TokenFetcher.isAvailable(context)) {
            TokenFetcher.fetch(context, object : TokenListener {
                override fun onSuccess(token: String?) {
                    callback?.back(token)
                }

                override fun onError(exception: Exception?) {
                    callback?.back("")
                }
            })
        } else if (callback != null) {
            callback.back("")
        }
    }

    /**
     * Copies identifiers saved in MMKV back into DeviceInfo.DeviceIdentifiers and puts one stored
     * value into a request header. Returns true when the device token or that stored value is null
     * or empty, so a true result means the restored identity is incomplete.
     */
    fun restoreDeviceInfo(): Boolean {
        val info = DeviceInfo.DeviceIdentifiers
        info.setDeviceId(CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null))
        // A null value becomes an empty string here, while the value passed to setDeviceId above
        // may stay null.
        info.setImei(CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null) ?: "")
        info.setAndroidId(CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null) ?: "")
        // This value, read with an empty default, is the one written to the header and used in the
        // return check.
        val androidId = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = androidId
        val token = info.deviceToken
        return token.isNullOrEmpty() || androidId.isNullOrEmpty()
    }

    /**
     * Collects permissions that are not held or still show a rationale, then asks for them through
     * one of two mechanisms chosen by GlobalInstance checks. An empty list completes at once. An
     * exception while setting up the request is reported and then treated as completion, so the
     * caller is not left waiting in that case.
     */
    private fun requestPermissions(context: Context, activity: FragmentActivity, onComplete: () -> Unit) {
        val permissionsToRequest = mutableListOf<String>()
        val checker = PermissionChecker(activity)
        // Only below API 29 (Android 10); on newer systems this entry is never added.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            (!checker.hasPermission(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || checker.shouldShowRationale(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ) {
            permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // A permission is added when it is missing or when shouldShowRationale is true, meaning it
        // was denied before but can still be prompted.
        if (!checker.hasPermission(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || checker.shouldShowRationale(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (!checker.hasPermission(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || checker.shouldShowRationale(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (!checker.hasPermission(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || checker.shouldShowRationale(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            permissionsToRequest.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Nothing to ask: complete synchronously and skip reportPermissionStates.
        if (permissionsToRequest.isEmpty()) {
            onComplete()
            return
        }
        try {
            // The PermissionChecker path runs only when both checks are false; if either is true,
            // the XXPermissions branch below is used.
            if (!GlobalInstance.isSixthCheckPassed() && !GlobalInstance.isManufacturerOrBrandMatch()) {
                AnalyticsReporter.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The result arrives asynchronously, so the tracking call after subscribe runs
                // before the user answers.
                checker.request(*permissionsToRequest.toTypedArray())
                    .subscribe({ result ->
                        if (result.allGranted) {
                            AnalyticsReporter.trackWithLog(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            onComplete()
                        } else if (result.shouldRequest) {
                            AnalyticsReporter.trackWithLog(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            // Denied but still promptable: the recursion rebuilds the list from
                            // the current grant state, so granted entries drop out and onComplete
                            // is passed along. This repeats until every entry is granted or a
                            // denial can no longer be prompted.
                            requestPermissions(context, activity, onComplete)
                        } else {
                            // Denied with no further prompt possible: finish without the
                            // permission.
                            AnalyticsReporter.trackWithLog(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            onComplete()
                        }
                    }, {
                        // A stream error still completes, so the caller continues.
                        it.printStackTrace()
                        onComplete()
                    })
                AnalyticsReporter.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                AnalyticsReporter.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Narrows the list to what XXPermissions reports as not granted; this only decides
                // whether to prompt, since the request below still passes the full
                // permissionsToRequest.
                val missingPermissions = mutableListOf<String>()
                for (permission in permissionsToRequest) {
                    if (!XXPermissions.isGranted(activity, permission)) {
                        missingPermissions.add(permission)
                    }
                }
                // Everything is already granted by XXPermissions' check, for example when only the
                // rationale test flagged an entry, so completion happens without a prompt.
                if (missingPermissions.isEmpty()) {
                    AnalyticsReporter.trackWithLog(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onComplete()
                } else {
                    XXPermissions.with(context).permission(permissionsToRequest)
                        .request(object : OnPermissionCallback {
                            // The two branches differ only in what they track; both complete
                            // without the denied permissions.
                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    AnalyticsReporter.trackWithLog(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    onComplete()
                                } else {
                                    AnalyticsReporter.trackWithLog(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    onComplete()
                                }
                            }

                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                // Partial grant: the nested requestPermissions gets an empty
                                // lambda, so its own completion never reaches this caller's
                                // onComplete.
                                if (!all) {
                                    AnalyticsReporter.trackWithLog(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    // onDenied follows for the rest and completes
                                    requestPermissions(context, activity) {}
                                    return
                                }
                                AnalyticsReporter.trackWithLog(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                onComplete()
                            }
                        })
                }
                AnalyticsReporter.trackWithLog(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            // Runs on both request paths once the request has been started.
            AnalyticsReporter.reportPermissionStates(context)
        } catch (e: Exception) {
            // Setup failures are printed, sent to CrashReport and then treated as completion.
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            onComplete()
        }
    }

    /**
     * Gathers token, system and hardware identifiers from GlobalInstance, DeviceInfo, Build and
     * the shared headers and sends them in one AnalyticsTracker call. fetchDeviceToken calls it
     * after each token outcome.
     */
    fun trackDeviceInfo() {
        val tokenSuffix = GlobalInstance.getTokenSuffix()
        val identifiers = DeviceInfo.DeviceIdentifiers
        val systemVersion = identifiers.getSystemVersion()
        val token = GlobalInstance.getToken()
        // A missing token is sent as an empty string.
        val safeToken = token ?: ""
        val androidVersion = Build.VERSION.SDK_INT.toString()
        val secondaryNumber = ProConfigs.secondaryNumber
        // toString on a missing header value gives the text "null" instead of throwing.
        val androidId = Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString()
        val model = identifiers.getModel()
        val brand = Build.BRAND
        val serial = identifiers.getSerial()
        AnalyticsTracker.getInstance().track(
            tokenSuffix, systemVersion, safeToken, StringDecoder.decode(byteArrayOf(), byteArrayOf()), androidVersion,
            secondaryNumber, androidId, model, brand, serial,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), App.instance.getApplicationContext()
        )
    }

    /**
     * Asks for the groups a PermissionConf enables. apply turns a group on. A forced group is
     * asked whenever missing or rationale-worthy. A non-forced group is queued without a grant
     * check, but only after its MMKV timestamp is old enough. permissionConfigMap records which
     * group each queued name came from, so the result handler can tell forced denials from
     * optional ones.
     */
    fun requestConfiguredPermissions(
        context: Context, activity: FragmentActivity,
        config: PermissionConf, onComplete: () -> Unit
    ) {
        val requestList = mutableListOf<String>()
        val checker = PermissionChecker(activity)
        val permissionConfigMap = HashMap<String, Permission>()
        // optional permissions are asked again at most every 48 hours
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && config.phone.apply) {
            if (config.phone.force) {
                if (!checker.hasPermission(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || checker.shouldShowRationale(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    requestList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionConfigMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = config.phone
                }
            } else {
                val lastRequestTime = CoreMMKV.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
                val currentTime = System.currentTimeMillis()
                // Example: a stored 0 (never asked) gives a huge difference, so the permission is
                // queued; a value stored one day ago gives 86400000, below 172800000, so it is
                // skipped.
                if (currentTime - lastRequestTime >= 172800000) {
                    requestList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionConfigMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = config.phone
                    // The timestamp is written when the permission is queued, not when it is
                    // answered, so a dismissed prompt still starts the waiting period.
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                }
            }
        }
        if (config.location.apply) {
            if (config.location.force) {
                if (!checker.hasPermission(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || checker.shouldShowRationale(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    requestList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionConfigMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = config.location
                }
            } else {
                val lastRequestTime = CoreMMKV.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastRequestTime >= 172800000) {
                    requestList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionConfigMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = config.location
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                }
            }
        }
        if (config.storage.apply) {
            // Forced storage checks two entries separately; each one missing is queued and mapped
            // to the storage group.
            if (config.storage.force) {
                if (!checker.hasPermission(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || checker.shouldShowRationale(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    requestList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionConfigMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = config.storage
                }
                if (!checker.hasPermission(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || checker.shouldShowRationale(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    requestList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionConfigMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = config.storage
                }
            } else {
                val lastRequestTime = CoreMMKV.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
                val currentTime = System.currentTimeMillis()
                // Non-forced storage queues both entries together under one timestamp, without
                // checking whether either is already granted.
                if (currentTime - lastRequestTime >= 172800000) {
                    requestList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionConfigMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = config.storage
                    requestList.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    permissionConfigMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = config.storage
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                }
            }
        }
        // Empty when every group is off, already granted or inside its waiting period.
        if (requestList.isEmpty()) {
            onComplete()
        } else {
            try {
                checker.request(*requestList.toTypedArray())
                    .subscribe({ result ->
                        if (result.allGranted) {
                            onComplete()
                        } else if (result.shouldRequest) {
                            var shouldRetry = false
                            // permissionNames is split on commas and each name is trimmed to look
                            // up its group; names missing from the map count as not forced.
                            val permissionNames = result.permissionNames.split(',')
                            for (name in permissionNames) {
                                val permission = permissionConfigMap[name.trim()]
                                if (permission?.force == true) {
                                    shouldRetry = true
                                    break
                                }
                            }
                            if (shouldRetry) {
                                // The retry repeats the whole selection. Non-forced groups now
                                // fall inside their waiting period and drop out, so only forced
                                // ones are prompted again.
                                requestConfiguredPermissions(context, activity, config, onComplete)
                            } else {
                                onComplete()
                            }
                        } else {
                            var needForce = false
                            val permissionNames = result.permissionNames.split(',')
                            for (name in permissionNames) {
                                val permission = permissionConfigMap[name.trim()]
                                if (permission?.force == true) {
                                    needForce = true
                                    break
                                }
                            }
                            if (needForce) {
                                // a required permission can no longer be requested in-app
                                val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                intent.data = Uri.fromParts(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.packageName, null)
                                activity.startActivityForResult(intent, 34)
                                // Completion does not wait for the started activity to return.
                                onComplete()
                            } else {
                                onComplete()
                            }
                        }
                    }, {
                        it.printStackTrace()
                        onComplete()
                    })
                // Runs once the request has started; if the request throws, this call is skipped
                // and the catch completes instead.
                AnalyticsReporter.reportPermissionStates(context)
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReport.postCatchedException(e)
                onComplete()
            }
        }
    }

    /**
     * Starts the analytics SDK if needed, then enables what each granted permission allows:
     * location updates, identifier loading, and identifier initialization with an emulator check.
     * Each check reads the current grant state, so the result is the same whether a permission was
     * granted just now or earlier.
     */
    fun syncPermissionState(context: Context) {
        initSensorsData()
        AnalyticsReporter.trackPair(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED) {
            // Clearing first leaves this object as the only filter, instead of adding another
            // registration on each call.
            LocationManager.clearFilters()
            LocationManager.addFilter(this)
            LocationManager.startLocation()
        }
        if (ContextCompat.checkSelfPermission(
                context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Either of the two permissions is enough to load identifiers.
            DeviceInfo.DeviceIdentifiers.loadIdentifiers(App.instance)
        }
        if (ContextCompat.checkSelfPermission(
                context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            DeviceInfo.DeviceIdentifiers.initialize(App.instance)
            DeviceInfo.DeviceIdentifiers.checkEmulator(App.instance)
        }
    }

    /**
     * The token is fetched at most once per process, under initLock; later calls read it back from
     * MMKV and republish it to headers and params. initDone is set as soon as the asynchronous
     * fetch starts, so a call arriving before onSuccess reads MMKV and may get the empty default.
     */
    fun fetchDeviceToken(
        context: Context? = null,
        callback: DCall<String>? = null
    ) {
        if (context != null) {
            // The refresh runs on every call that has a context, before the initDone check.
            DeviceInfo.DeviceIdentifiers.refresh(context)
        }
        // Fast path without the lock; initDone is volatile, so a true written inside the lock is
        // visible here.
        if (initDone) {
            val token = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = token
            Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = token
            callback?.back(token)
            trackDeviceInfo()
            return
        }
        initLock.withLock {
            // Rechecked under the lock so that only one caller starts the fetch.
            if (initDone) {
                val token = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = token
                Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = token
                callback?.back(token)
                instance.trackDeviceInfo()
                return
            }
            DeviceInfo.DeviceIdentifiers.prepare(App.instance)
            if (TokenFetcher.isAvailable(context)) {
                TokenFetcher.fetch(context, object : TokenListener {
                    override fun onSuccess(token: String?) {
                        // A null token is not stored, but the callback still receives null.
                        if (token != null) {
                            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token)
                            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = token
                            Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = token
                            instance.trackDeviceInfo()
                        }
                        callback?.back(token)
                    }

                    // On failure the headers and params stay untouched and a sync is marked
                    // pending for initSensorsData.
                    override fun onError(exception: Exception?) {
                        instance.trackDeviceInfo()
                        exception?.printStackTrace()
                        callback?.back("")
                        instance.setSyncPending(true)
                    }
                })
            } else {
                callback?.back("")
                // Sets the same pending flag as the onError path.
                syncPending = true
            }
            // Set whether or not a token arrived, so there is a single fetch attempt per process.
            initDone = true
        }
    }

    /**
     * Always returns true, so this filter never rejects a fix; its work is the side effect. The
     * upload needs a non-empty token and a stored day number that differs from today's. Example:
     * stored 45 and today is day 46, so the header and city code are set, 46 is stored and
     * uploadLbs runs; a second fix on day 46 does nothing.
     */
    override fun matches(latitude: Double, longitude: Double, city: String?, failed: Boolean): Boolean {
        // location is uploaded at most once a day
        val currentDay = Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_YEAR)
        val tokenValue = GlobalInstance.getToken()
        if (tokenValue != null && tokenValue.isNotEmpty()) {
            if (currentDay != CoreMMKV.mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)) {
                // A null city skips the header and the bridge notification, but the upload still
                // runs.
                if (city != null) {
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = city
                    instance.notifyCityCode(city)
                }
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentDay)
                uploadLbs()
            }
        }
        return true
    }

    /**
     * Passes the code to the JavaScript side through the Cocos bridge as a CityCode; a null or
     * non-numeric code such as "11a" becomes 0.
     */
    fun notifyCityCode(code: String?) {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .callback(CityCode(code?.toIntOrNull() ?: 0))
    }

    /**
     * Builds the request map from the token suffix, two fixed 0.0 values, the latest latitude and
     * longitude, and the last location's city, district and city code (null when no location is
     * held). It then runs the use case in GlobalScope and only prints failures.
     */
    fun uploadLbs() {
        val param = hashMapOf(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to GlobalInstance.getTokenSuffix(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (0.0),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to (0.0),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.readLatitude(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.readLongitude(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.lastLocation?.city,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.lastLocation?.district,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to LocationManager.lastLocation?.cityCode
        )
        getLbsUseCase()(param, GlobalScope) {
            // The success value is ignored.
            it.fold({ it.printStackTrace() }, {})
        }
    }

    /**
     * Holds state shared by every instance; initDone is the only volatile flag, and the other two
     * are written under sensorsLock or the token paths.
     */
    companion object {
        @Volatile
        private var initDone = false

        private val initLock = ReentrantLock()

        /**
         * Written only inside sensorsLock, by initSensorsData.
         */
        private var sensorsStarted = false

        /**
         * Set by the token-failure paths of fetchDeviceToken and cleared by initSensorsData under
         * sensorsLock.
         */
        private var syncPending = false

        private val sensorsLock = ReentrantLock()

        private val lbsLazy = lazy { LbsUseCase(MiddleRepository.Share.getRepository()) }

        /**
         * The instance that callbacks in matches and fetchDeviceToken call through, rather than
         * this.
         */
        val instance = PermissionsHelper()
    }
}
