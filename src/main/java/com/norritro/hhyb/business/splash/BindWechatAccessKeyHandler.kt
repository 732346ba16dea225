/*
 * Handles a received AccessKey. The key becomes the global token and is also written to MMKV. The
 * handler then starts the config fetch, makes the security and analytics calls, and publishes the
 * key to the view model's accessKeyData before returning it unchanged.
 */
package com.norritro.hhyb.business.splash

import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.entity.AccessKey
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.PermissionsHelper
import com.norritro.hhyb.security.BytedanceSecurity

import app.ads.AppInitializer

import decoder.StringDecoder

import analytics.Analytics
import analytics.AnalyticsTracker

class BindWechatAccessKeyHandler(private val viewModel: SplashViewModel) :
    (AccessKey) -> AccessKey {

    override fun invoke(accessKey: AccessKey): AccessKey {
        // The token is set before fetchConfig runs below.
        GlobalInstance.setToken(accessKey.accessKey)
        AppInitializer.run {
            if (isUserReady()) {
                updateUserId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), accessKey.accessKey)

        viewModel.fetchConfig()

        BytedanceSecurity.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 3)
        BytedanceSecurity.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        // Device info is tracked only while the tracker has no user id yet.
        if (AnalyticsTracker.getInstance().userId == null) {
            PermissionsHelper.instance.trackDeviceInfo()
        }
        Analytics.setUserId("")
        // Observers of accessKeyData see the key only after every step above has run.
        viewModel.accessKeyData.value = accessKey
        return accessKey
    }

}
