// Stand-in for the Cocos2d-x game's native event handler (not to be had): logout popup and cache clearing.
package org.cocos2dx.javascript.bridge

import com.norritro.hhyb.application.App
import com.norritro.hhyb.business.profile.PopupLogout
import org.cocos2dx.javascript.AppActivity

object EventHandler {

    @JvmStatic
    fun logout(activity: AppActivity) {
        activity.navigateFragment(PopupLogout::class.java.name) { PopupLogout() }
    }

    /** Deletes the app's cache files; [external] also the external cache. */
    @JvmStatic
    fun clearCache(external: Boolean) {
        App.instance.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        if (external) App.instance.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
