/*
 * Binds a native ad into an inflated layout by looking up child views by id, filling the title and
 * description, and choosing a badge drawable from the ad type. It then either inserts the ad SDK's
 * own view or loads the ad image through Glide. On the first path the show callback fires at once;
 * on the second, BitmapTarget fires it when the bitmap arrives. A pulse animation started on the
 * action button is kept in animator so that release can cancel it.
 */
package app.ads.render

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.PulseAnimationHelper
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.CAdDataGdtNative
import com.coohua.adsdkgroup.model.CAdDataTTAdNative
import com.dreamlin.base.glide.GlideApp
import com.dreamlin.widget.radius.RadiusImageView
import com.dreamlin.widget.radius.RadiusRelativeLayout
import com.norritro.hhyb.R
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData

class NativeAdRenderer : AdRenderer() {

    var adData: CAdData<*>? = null

    var animator: Animator? = null

    var mediaView: MediaView? = null

    /**
     * Call before discarding the renderer so that the pulse animation on the action button stops.
     */
    override fun release() {
        super.release()
        PulseAnimationHelper.cancelAll(animator)
    }

    override fun bindAd(data: CAdData<*>?, activity: Activity, adView: ViewGroup?) {
        super.bindAd(data, activity, adView)

        // With no view, nothing is bound, no animation starts, the show callback never fires and
        // adData keeps its earlier value.
        adView ?: return

        adData = data
        adView.visibility = View.VISIBLE

        val adContainer: RelativeLayout? = adView.findViewById(R.id.ad_container)
        val adNativeLayout: RadiusRelativeLayout? = adView.findViewById(R.id.tt_ad_native_layout)

        val title: TextView? = adView.findViewById(R.id.title)
        val desc: TextView? = adView.findViewById(R.id.desc)
        val imageView: RadiusImageView? = adView.findViewById(R.id.adImageView)
        val adLabel: ImageView? = adView.findViewById(R.id.adLabel)
        mediaView = adView.findViewById(R.id.mediaView)
        val action: ImageView? = adView.findViewById(R.id.action)

        val clickableViewList: MutableList<View?> = mutableListOf()
        val nonClickableViewList: MutableList<View?> = mutableListOf()

        clickableViewList.add(adLabel)
        clickableViewList.add(adNativeLayout)
        nonClickableViewList.add(adContainer)

        // Stays null when the layout has no view with id action.
        animator = action?.let { PulseAnimationHelper.startPulse(it) }

        // With null data, the text views keep whatever they held before and the show callback
        // never fires.
        data?.let {
            desc?.text = data.desc
            title?.text = data.title

            // Only the first four digits of the ad type are compared; the full value is kept if that fails.
            var adTypeType: Int = data.getAdType()
            // For example, an ad type of 10021 becomes "1002" and then 1002. A three-digit type
            // such as 123 makes substring throw, so 123 reaches the when and the label is hidden.
            try {
                val adTypeTypeStr = adTypeType.toString().substring(0, 4)
                adTypeType = adTypeTypeStr.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            when (adTypeType) {
                1002 -> {
                    adLabel?.visibility = View.VISIBLE
                    adLabel?.setImageResource(R.drawable.ad_tt_group)
                }
                1011 -> {
                    adLabel?.visibility = View.VISIBLE
                    adLabel?.setImageResource(R.drawable.ad_gdt_group)
                }
                1021 -> {
                    adLabel?.setImageResource(R.drawable.ad_hw_group)
                    adLabel?.visibility = View.VISIBLE
                }
                else -> {
                    adLabel?.visibility = View.GONE
                }
            }

            // Without the image view this whole block is skipped, so neither the SDK view nor the
            // bitmap is shown and the show callback does not fire.
            imageView?.let { image ->
                val materialType = data.materialType
                // On the 10001 path nothing is loaded, so the callback below fires synchronously,
                // whichever branch ran.
                if (materialType == 10001) {
                    when (adTypeType) {
                        1011 -> {
                            if (mediaView != null) {
                                val gdtNativeAd = (data as? CAdDataGdtNative)?.adEntity as NativeUnifiedADData?
                            }
                        }
                        1002 -> {
                            val ttNativeAd = (data as? CAdDataTTAdNative)?.adEntity as TTNativeAd?
                            ttNativeAd?.let {
                                // This adView is the SDK's own view and shadows the bindAd
                                // parameter.
                                val adView = it.adView
                                if (adView != null) {
                                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                                    // Index 1 requires adNativeLayout to already hold at least one
                                    // child, and the SDK view must not have a parent yet;
                                    // otherwise addView throws.
                                    adNativeLayout?.addView(adView, 1, params)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    invokeShowCallback()
                } else {
                    // The media view is hidden because only the bitmap is shown on this path.
                    mediaView?.visibility = View.GONE
                    // Glide ties the request to the activity's lifecycle. BitmapTarget has no
                    // failure override, so a failed load never fires the show callback.
                    GlideApp.with(activity)
                            .asBitmap()
                            .load(data.imageUrl)
                            .into(BitmapTarget(image, this))
                }
            }

            action?.run {
                val interactionType = data.interactionType
                // Download ads get the download drawable; every other interaction type gets the
                // detail drawable.
                if (interactionType == CAdData.InteractionType.DOWNLOAD) {
                    setImageResource(R.drawable.ad_download)
                } else {
                    setImageResource(R.drawable.ad_check_detail)
                }
            }
        }

    }

    /**
     * Glide target that puts the loaded bitmap into the image view and then reports the ad as
     * shown through the renderer that created it.
     */
    class BitmapTarget(private val imageView: RadiusImageView,
                       private val renderer: NativeAdRenderer) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(resource)
            renderer.invokeShowCallback()
        }
    }


}
