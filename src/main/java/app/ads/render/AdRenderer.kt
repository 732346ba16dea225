/*
 * Base for ad renderers: subclasses override bindAd to fill a view from CAdData and decide when
 * invokeShowCallback fires, and override release to stop work they started.
 */
package app.ads.render

import android.app.Activity
import android.view.ViewGroup
import com.coohua.adsdkgroup.model.CAdData
import com.dreamlin.base.call.Call

abstract class AdRenderer {

    private var showCallback: Call? = null

    private var clickCallback: Call? = null

    /**
     * Returns this so the setters can be chained before bindAd.
     */
    fun setShowCallback(callback: Call?): AdRenderer {
        this.showCallback = callback
        return this
    }

    fun setClickCallback(callback: Call?): AdRenderer {
        this.clickCallback = callback
        return this
    }

    fun invokeShowCallback() {
        showCallback?.call()
    }

    open fun release() {}

    open fun bindAd(data: CAdData<*>?, activity: Activity, adView: ViewGroup?) {
    }

}
