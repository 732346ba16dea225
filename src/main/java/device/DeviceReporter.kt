/*
 * Builds a flat map of device, session and configuration values through chained calls that each
 * write into one shared params map and return the same reporter. Each add method reads one source,
 * such as Build fields, DeviceInfo, GlobalInstance, ProConfigs, CoreMMKV storage or the cocos
 * activity, and stores it under a key computed by StringDecoder.decode. collectAll runs every add
 * method plus a further set of direct putParam calls, then build hands back the map. Because all
 * entries share one HashMap, a later write under an equal key replaces an earlier one, so call
 * order decides which value survives.
 */
package device

import android.os.Build

import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.dreamlin.extension.view.screenHeight
import com.norritro.hhyb.application.App
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.global.GlobalInstance

import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.AppActivityObserver

import decoder.StringDecoder

class DeviceReporter {

    /**
     * Exposed as a plain Java field. build returns this same instance, so entries written after
     * build are still visible through the returned map.
     */
    @JvmField
    val params: HashMap<String, Any?> = HashMap()

    fun addDeviceId(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getDeviceId())

    fun build(): Map<String, Any?> = params

    fun addDeviceSerial(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.serial())

    /**
     * Null values are kept as entries because the map allows them, any earlier value under the
     * same key is overwritten, and returning this lets the add methods be chained.
     */
    fun putParam(key: String, value: Any?): DeviceReporter {
        params[key] = value
        return this
    }

    fun addManufacturer(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.MANUFACTURER)

    fun addUserAvatar(): DeviceReporter {
        // When there is no current user, or the user has no photo, null is stored rather than the
        // entry being skipped.
        return putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getCurrentUser()?.photoUrl)
    }

    fun addScreenHeight(): DeviceReporter {
        val cocosActivity = AppActivityObserver.getCocosActivity()

        // Example with the activity present: an activity height of 1920 and a screenHeight() of
        // 2400 gives 1920 * (1334 / 2400) = 1067.2, truncated to 1067.
        if (cocosActivity != null) {
            // Scale the activity's height to a 1334px design height
            val height = (AlienScreeUtils.getActivityHeight(cocosActivity) * (1334f / screenHeight())).toInt()
            return putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), height)
        }

        // Without the cocos activity, the context height of App.instance is stored unscaled.
        return putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AlienScreeUtils.getContextHeight(App.instance))
    }

    fun addOsVersion(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.RELEASE)

    fun addDeviceBrand(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.brand())

    fun addModel(): DeviceReporter {
        val model = Build.MODEL
        // Only plain spaces are removed, so "Pixel 7 Pro" becomes "Pixel7Pro", while tabs or other
        // whitespace remain.
        return putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), model.replace(" ", ""))
    }

    /**
     * Stores one of two decoded strings, chosen by ProConfigs.isTestEnv.
     */
    fun addFlagState(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (ProConfigs.isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun addGlobalFlag(): DeviceReporter {
        return putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getTokenSuffix())
    }

    fun addStaticAdConfig(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ReportCache.cachedValue)

    fun addSessionState(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getToken())

    fun addSdkVersion(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.SDK_INT)

    fun addConstantPair(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun addDeviceType(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.type())


    /**
     * Runs every add method and then the direct puts, and returns this so build can follow.
     * ProConfigs.primaryNumber is written twice, once by addConfigFlag and once below.
     */
    fun collectAll(): DeviceReporter {

        addDeviceSerial()
        addCachedString()
        addDeviceId()
        addSdkVersion()
        addDeviceBrand()
        addManufacturer()
        addModel()
        addDeviceFlavor()
        addConstantPair()
        addDeviceType()
        addFixedPair()
        addOsVersion()
        addSessionState()
        addGlobalFlag()
        addFlagState()
        addFixedPairTwo()
        addConfigFlag()
        addScreenHeight()
        addUserAvatar()
        addStaticAdConfig()
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isWxBindingRequired())
        // decodeBool falls back to true when nothing is stored under the decoded key.
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.secondaryNumber)
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.primaryNumber)
        // Inverts shouldShowAds into a number: 1 when ads should not show, 0 when they should.
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (!GlobalInstance.shouldShowAds()) 1 else 0)
        // commonConfig may be null, in which case both this entry and the next one store null.
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.commonConfig?.showStaticAd)
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.commonConfig?.staticSkipTimes)
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 572)
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppActivity.getDspModel())
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), App.firstRunDone)
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isInBlacklist())
        // These three flags can only be true once App.firstRunDone is also true, so they all read
        // false before then.
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isFifthCheckPassed() && App.firstRunDone)
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isFirstCheckPassed() && App.firstRunDone)
        putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isInWhitelist() && App.firstRunDone)

        return this
    }

    fun addDeviceFlavor(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.flavor())



    fun addConfigFlag(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.primaryNumber)

    fun addFixedPair(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun addFixedPairTwo(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Falls back to an empty string when nothing is stored under the decoded key.
     */
    fun addCachedString(): DeviceReporter = putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
}
