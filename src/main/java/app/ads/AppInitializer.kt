/*
 * Starts the ad SDK behind the SyncScheduler singleton, gives it a user profile, brings up the
 * GDT, KS and TT networks, and builds ad renderers by numeric type. initSdk runs the steps in a
 * fixed order: init, then debug and log settings, then the user property, then the per-network
 * inits, then one tracking event. initIfNeeded and updateUserId call initSdk only when
 * SyncScheduler has no user property yet. Both initSdk and updateUserId return at once when
 * GlobalInstance.shouldShowAds() is true.
 */
package app.ads

import app.adsdk.SyncScheduler
import app.ads.render.AdRenderer
import app.ads.render.DrawAdRenderer
import app.ads.render.NativeAdRenderer
import app.ads.render.NativeDetailAdRenderer
import app.ads.render.TemplateAdRenderer
import com.norritro.hhyb.common.utils.LogM
import app.dralalia.support.AppUtils
import app.listener.InitListener
import decoder.StringDecoder
import app.tracking.EventTracker
import app.util.ValueChecker
import com.coohua.adsdkgroup.hit.UserProperty
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.dreamlin.utils.ThreadUtils
import com.dreamlin.utils.Toast
import com.norritro.hhyb.application.App
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.security.BytedanceSecurity
import com.tencent.bugly.crashreport.CrashReport

/**
 * 应用初始化器
 */
object AppInitializer {
    fun initSdk(isColdBoot: Boolean = true, from: String?) {
        if (GlobalInstance.shouldShowAds()) {
            return
        }
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + from)

        // 1. 数据预处理
        val commonConf = GlobalInstance.commonConfig?.channels?.contains(
            DeviceInfo.getChannel()
        ) == true

        // 依次按渠道列表、渠道前缀、默认渠道匹配权限配置
        val permissions = GlobalInstance.commonConfig?.permissions
        // Three passes run in turn and the first match wins; every pass also needs
        // compareVersions(..., it.version) to return something other than -1. The first pass
        // splits it.channel on commas, so an entry "a,b" matches a device on channel "b". The
        // result is null when permissions is null or no pass matches.
        val matchedConf = permissions?.firstOrNull { it.channel.split(',')
                .contains(DeviceInfo.getChannel()) && AppUtils.compareVersions(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version
                ) != -1
            } ?: permissions?.firstOrNull {
                it.channel == StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) && DeviceInfo.getChannel().startsWith(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) && AppUtils.compareVersions(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version
                ) != -1
            } ?: permissions?.firstOrNull {
                it.channel == StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) && AppUtils.compareVersions(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version
                ) != -1
            }

        // The header value is used as the default, so oaid is the stored MMKV value if one exists,
        // then the header's toString(), then "" when the header is missing.
        val oaid = CoreMMKV.mmkv.decodeString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            Common.headers[StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )]?.toString() ?: ""
        )

        try {
            // 2. 初始化广告 SDK
            if (GlobalInstance.isEmulator() || matchedConf != null && App.firstRunDone) {
                SyncScheduler.getInstance().init(
                    App.instance.applicationContext, App.instance, GlobalInstance.getToken(),
                    ProConfigs.secondaryNumber,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    commonConf, true, OriginalInitCallback(oaid)
                )
            } else {
                SyncScheduler.getInstance().init(
                    App.instance.applicationContext, App.instance, GlobalInstance.getToken(),
                    ProConfigs.secondaryNumber,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    commonConf, true, TokenCallback(oaid)
                )
            }

            // 3. 设置 Debug 模式与日志
            SyncScheduler.getInstance().setDebug(ProConfigs.isTestEnv)
            LogM.resolveLevel(ProConfigs.isAdLog || ProConfigs.isTestEnv)
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.getTokenSuffix())

            // 4. 设置用户属性
            val userProperty = UserProperty.Builder()
                .setAppid(ProConfigs.secondaryNumber)
                .setOaid(oaid)
                .setMac_Address(DeviceInfo.getMacAddress())
                .setUserid(GlobalInstance.getTokenSuffix().toLongOrNull() ?: 0L)
                .setActiveChannel(DeviceInfo.getChannel())
                .setAnonymous(GlobalInstance.isWxBindingRequired())
                .setFilterRegion(false)
                .setIsColdBoot(isColdBoot)
                .setVestPackge(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setProduct(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setLocation(arrayOf(0.0, 0.0))
                .build()
            // After this call getUserProperty() is non-null, and isUserReady relies on that.
            SyncScheduler.getInstance().updateUserProperty(userProperty)

        } catch (e: Exception) {
            // An exception is printed and sent to Bugly, but control continues, so the network
            // inits below still run.
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e))
        }

        // 5. 初始化其他广告 SDK
        try {
            // A network starts only if its app id is non-null. All three share one try block, so
            // an exception in one skips the networks after it.
            GlobalInstance.commonConfig?.adConf()?.gdtAppId?.let {
                ValueChecker.checkValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SyncScheduler.getInstance().initGdt(it)
            }
            GlobalInstance.commonConfig?.adConf()?.ksAppId?.let {
                ValueChecker.checkValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SyncScheduler.getInstance().initKs(it)
            }
            GlobalInstance.commonConfig?.adConf()?.ttAppId?.let {
                ValueChecker.checkValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SyncScheduler.getInstance().initTt(it, AdInitCallback())
                // The BytedanceSecurity setup runs after initTt, and only when a TT app id is
                // present.
                BytedanceSecurity.registerCallback()
                BytedanceSecurity.initMetaSec(BaseApplication.instance)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e), ThreadUtils.mainThread)
        }

        EventTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Both the context and the user property must be non-null. The property is set only at the end
     * of initSdk's main try block, so an exception before that leaves this false.
     */
    fun isUserReady(): Boolean = SyncScheduler.getInstance().getContext() != null &&
            SyncScheduler.getInstance().getUserProperty() != null

    /**
     * onFailed only passes a value to ValueChecker, and onComplete does nothing.
     */
    class AdInitCallback : InitListener {
        override fun onFailed(msg: String?) {
            ValueChecker.checkValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override fun onComplete(success: Boolean) {}
    }

    /**
     * Type 1 gives NativeDetailAdRenderer when isDetail is true and NativeAdRenderer otherwise.
     * For example, (1, true) gives the detail renderer, 2 gives DrawAdRenderer, 3 gives
     * TemplateAdRenderer, and any other type gives null.
     */
    fun createProvider(type: Int, isDetail: Boolean = false): AdRenderer? = when (type) {
        1 -> if (isDetail) NativeDetailAdRenderer() else NativeAdRenderer()
        2 -> DrawAdRenderer()
        3 -> TemplateAdRenderer()
        else -> null
    }

    @JvmOverloads
    fun getProvider(type: Int, isDetail: Boolean = false): AdRenderer? {
        val provider = createProvider(type, isDetail)
        if (provider == null) {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return provider
    }

    /**
     * The log line is written on every call. initSdk runs only while isUserReady() is false, so
     * repeated calls after a successful init only log.
     */
    fun initIfNeeded(isColdBoot: Boolean, from: String) {
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + from)
        if (!isUserReady()) {
            initSdk(isColdBoot, from)
        }
    }

    /**
     * The id sent to the SDK always comes from the token suffix, never from userId. userId only
     * reaches initSdk as its from argument when no property exists yet, and that init runs as a
     * cold boot. Otherwise the stored property gets the new id, is pushed again and is bound to
     * the token. Exceptions here are only printed.
     */
    fun updateUserId(userId: String) {
        if (GlobalInstance.shouldShowAds()) {
            return
        }
        try {
            val prop = SyncScheduler.getInstance().getUserProperty()
            if (prop == null) {
                initSdk(true, userId)
            } else {
                prop.setUserid(GlobalInstance.getTokenSuffix().toLongOrNull() ?: 0L)
                SyncScheduler.getInstance().updateUserProperty(prop)
                SyncScheduler.getInstance().bindUser(GlobalInstance.getToken())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Passed to init when the emulator-or-permission condition holds. The oaid argument is not kept as
 * a property, and both handlers are empty.
 */
private class OriginalInitCallback(oaid: String?) : InitListener {
    override fun onFailed(msg: String?) {}

    override fun onComplete(success: Boolean) {}
}

/**
 * Passed to init in every other case. Like OriginalInitCallback, its handlers have empty bodies,
 * so the init result is not acted on.
 */
private class TokenCallback(oaid: String?) : InitListener {
    override fun onFailed(msg: String?) {}

    override fun onComplete(success: Boolean) {}
}
