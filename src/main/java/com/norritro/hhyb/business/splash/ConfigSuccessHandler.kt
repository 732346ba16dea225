/*
 * Handles a loaded CommonConfig. It persists the config to MMKV under the class's fully qualified
 * name, makes it the global config, publishes it to configData and returns it unchanged.
 */
package com.norritro.hhyb.business.splash

import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.global.GlobalInstance

class ConfigSuccessHandler(private val viewModel: SplashViewModel) :
    (CommonConfig) -> CommonConfig {
    override fun invoke(config: CommonConfig): CommonConfig {
        CoreMMKV.mmkv.encode(
            CommonConfig::class.java.name,
            config
        )
        GlobalInstance.commonConfig = config
        viewModel.configData.value = config
        return config
    }
}
