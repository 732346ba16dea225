/*
 * Makes adView visible, has the ad data draw into it through renderDraw, then fires the show
 * callback, even when data or adView is null.
 */
package app.ads.render

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.coohua.adsdkgroup.model.CAdData

class DrawAdRenderer : AdRenderer() {

    override fun bindAd(data: CAdData<*>?, activity: Activity, adView: ViewGroup?) {
        super.bindAd(data, activity, adView)
        adView?.visibility = View.VISIBLE
        data?.renderDraw(adView)
        invokeShowCallback()
    }

}
