package com.norritro.hhyb.global

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.arialyy.aria.core.Aria
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.norritro.hhyb.application.App
import com.norritro.hhyb.business.market.video.VideoCacheManager
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.entity.User
import decoder.StringDecoder
import app.domain.AppFlags
import app.domain.DatabaseProvider
import com.norritro.hhyb.common.utils.LogM

object GlobalInstance : LifecycleObserver {

    @Volatile
    private var currentConfig: CommonConfig? = null
    private var token: String? = null
    private var tokenSuffix: String = ""
    private var currentUser: User? = null

    private val databaseProvider: DatabaseProvider by lazy { DatabaseProvider() }

    val userQueryCase: UserQueryCase by lazy { UserQueryCase(databaseProvider) }
    val userInsertOrUpdateCase: UserInsertOrUpdateCase by lazy { UserInsertOrUpdateCase() }
    val userDeleteCase: UserDeleteCase by lazy { UserDeleteCase() }
    val configQueryCase: ConfigQueryCase by lazy { ConfigQueryCase(databaseProvider) }
    val configInsertOrUpdateCase: ConfigInsertOrUpdateCase by lazy { ConfigInsertOrUpdateCase() }

    var commonConfig: CommonConfig?
        get() = currentConfig
        set(value) { currentConfig = value }

    fun getCurrentUser(): User? = currentUser

    fun setCurrentUser(user: User?) {
        currentUser = user
    }

    fun shouldShowAds(): Boolean = ((currentConfig?.marketReview == false) ||
            (App.splashEnabled && !isInBlacklist() && !isFifthCheckPassed()))

    fun getToken(): String? = token
    fun getTokenSuffix(): String = tokenSuffix

    fun setToken(value: String?) {
        token = value
        tokenSuffix = ""
        if (value != null) {
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = value
            try {
                // second segment of the token
                tokenSuffix = value.split(*charArrayOf())[1]
            } catch (ex: IndexOutOfBoundsException) {
                ex.printStackTrace()
            }
        } else {
            Common.headers.remove(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun isEmulator() = DeviceInfo.identifier() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isSpecialDevice() = DeviceInfo.identifier().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            || DeviceInfo.identifier().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            || DeviceInfo.identifier().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            || DeviceInfo.identifier().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun isManufacturerOrBrandMatch(): Boolean {
        return Build.MANUFACTURER.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true) ||
                Build.BRAND.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)
    }

    fun isInWhitelist() = ProConfigs.configKeys.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun isInBlacklist() = ProConfigs.logKeys.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    // The following checks compare two build-time constants
    fun isFirstCheckPassed() = StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isSecondCheckPassed() = StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isThirdCheckPassed() = StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isFourthCheckPassed() = StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isFifthCheckPassed() = StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isSixthCheckPassed() = StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isSeventhCheckPassed() = StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isEighthCheckPassed() = StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isWxBindingRequired(): Boolean {
        val user = currentUser
        return user == null || user.isAnonymous || user.wxCode.isNullOrEmpty()
    }

    // the splash plays no music while the features are hidden (review mode)
    fun isImmersive(): Boolean = shouldHideFeatures()

    fun shouldHideFeatures(): Boolean = (currentConfig?.marketReview != false &&
            !App.splashEnabled && !isEmulator())

    fun shouldBlockAccess(): Boolean {
        return isInWhitelist() || isInBlacklist() || isFifthCheckPassed() || isSixthCheckPassed()
    }

    fun logout() {
        setToken(null)
        currentUser = null
        CoreMMKV.mmkv.removeValueForKey(User::class.java.name)
        userDeleteCase.invoke(User::class.java.name) { result ->
            result.fold(
                { it.printStackTrace() },
                { }
            )
        }
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    fun loadConfig() {
        commonConfig = CoreMMKV.mmkv.decodeParcelable(
            CommonConfig::class.java.name,
            CommonConfig::class.java
        )
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentConfig)
    }

    fun loadUser() {
        currentUser = GsonHelper.toEntity(CoreMMKV.mmkv.decodeString(User::class.java.name, null) ?: "", User::class.java)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onInit() {
        CoreDatabase.init(BaseApplication.instance)
        CoreMMKV.init(BaseApplication.instance)
        Common.init(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.primaryNumber, ProConfigs.secondaryNumber)
        setToken(CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        loadUser()
        loadConfig()
        DeviceInfo.init(BaseApplication.instance)
        App.firstRunDone = AppFlags.isTermsAccepted
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Aria.init(BaseApplication.instance)
        VideoCacheManager.createCacheDir()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onTerminate() {
        currentUser = null
        commonConfig = null
    }
}
