/*
 * Binds a native ad into a detail layout and stores every looked-up view in fields so that
 * bindGdtNative and bindTtNative can reach them. bindAd must assign those fields before either
 * helper runs. It fills the title, the description and a round badge. It then either adds SDK
 * content with a rating and an icon, or loads the picture through Glide. The pulse animation on
 * the action view is kept so that release can cancel it.
 */
package app.ads.render

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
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
import com.dreamlin.extension.view.dp2px
import com.dreamlin.extension.view.loadRoundImage
import com.norritro.hhyb.R
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData

class NativeDetailAdRenderer : AdRenderer() {

    var adData: CAdData<*>? = null

    var animator: Animator? = null

    var mediaView: MediaView? = null

    /**
     * These views are found in the latest bindAd and each stays null when the layout lacks its id.
     * The helper methods read them instead of taking them as parameters.
     */
    var containerLayout: RelativeLayout? = null

    var titleView: TextView? = null

    var descView: TextView? = null

    var pictureView: ImageView? = null

    var iconView: ImageView? = null

    var actionView: ImageView? = null

    var badgeView: ImageView? = null

    var ratingBar: RatingBar? = null

    override fun release() {
        super.release()
        PulseAnimationHelper.cancelAll(animator)
    }

    override fun bindAd(data: CAdData<*>?, activity: Activity, adView: ViewGroup?) {
        super.bindAd(data, activity, adView)

        // With no view, no fields are reassigned, so they still point at the views from the
        // previous bind.
        adView ?: return

        adData = data
        adView.visibility = View.VISIBLE

        containerLayout = adView.findViewById(R.id.ad_container)
        titleView = adView.findViewById(R.id.tv_title)
        descView = adView.findViewById(R.id.tv_desc)
        pictureView = adView.findViewById(R.id.iv_image)
        iconView = adView.findViewById(R.id.icon)
        badgeView = adView.findViewById(R.id.tv_badge)
        ratingBar = adView.findViewById(R.id.ratingbar)
        mediaView = adView.findViewById(R.id.mediaView)
        actionView = adView.findViewById(R.id.iv_action)

        actionView?.let {
            animator = PulseAnimationHelper.startPulse(it)
        }

        data?.let { ad ->
            descView?.text = ad.desc
            titleView?.text = ad.title

            // Only the first four digits of the ad type are compared; the full value is kept if that fails.
            var adTypeType: Int = ad.getAdType()
            // For example, 10111 becomes "1011" and then 1011, while a four-digit 1021 passes
            // through unchanged. Shorter values throw inside substring and keep their full value.
            try {
                val adTypeTypeStr = adTypeType.toString().substring(0, 4)
                adTypeType = adTypeTypeStr.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            when (adTypeType) {
                1002 -> {
                    badgeView?.visibility = View.VISIBLE
                    badgeView?.setImageResource(R.drawable.ad_tt_circle)
                }
                1011 -> {
                    badgeView?.visibility = View.VISIBLE
                    badgeView?.setImageResource(R.drawable.ad_gdt_circle)
                }
                1021 -> {
                    badgeView?.setImageResource(R.drawable.ad_hw_circle)
                    badgeView?.visibility = View.VISIBLE
                }
                else -> {
                    badgeView?.visibility = View.GONE
                }
            }

            // On this path the show callback fires right after the helper runs, even if the helper
            // returned early.
            if (ad.materialType == 10001) {
                when (adTypeType) {
                    1011 -> {
                        bindGdtNative(ad, activity, adView)
                    }
                    1002 -> {
                        bindTtNative(data)
                    }
                    else -> {}
                }
                invokeShowCallback()
            } else {
                mediaView?.visibility = View.GONE
                GlideApp.with(activity)
                        .asBitmap()
                        .load(ad.imageUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                pictureView?.setImageBitmap(resource)
                                // pictureView is read only when the bitmap arrives, so a later
                                // bindAd sends the image to the newer view.
                                invokeShowCallback()
                            }
                        })
            }


            // Download ads get ad_download_small; every other interaction type gets
            // ad_check_detail_small.
            val interactionType = ad.interactionType
            if (interactionType == CAdData.InteractionType.DOWNLOAD) {
                actionView?.setImageResource(R.drawable.ad_download_small)
            } else {
                actionView?.setImageResource(R.drawable.ad_check_detail_small)
            }

        }
    }

    /**
     * Fills the rating and the icon from the ad entity. It does nothing without a media view or
     * when data is not a CAdDataGdtNative.
     */
    private fun bindGdtNative(data: CAdData<*>, activity: Activity, adView: ViewGroup?) {
        if (mediaView == null) return
        // The cast to NativeUnifiedADData is not a safe cast, so a non-null entity of another type
        // throws ClassCastException instead of returning.
        val gdtNativeAd = (data as? CAdDataGdtNative)?.adEntity as NativeUnifiedADData?
                ?: return

        val clickableViewList: MutableList<View?> = mutableListOf()
        val nonClickableViewList: MutableList<View?> = mutableListOf()

        clickableViewList.add(badgeView)
        clickableViewList.add(pictureView)
        clickableViewList.add(mediaView)
        clickableViewList.add(iconView)

        nonClickableViewList.add(containerLayout)

        // RatingBar.rating takes a Float, so the score is converted.
        ratingBar?.rating = gdtNativeAd.appScore.toFloat()
        iconView?.let {
            it.loadRoundImage(gdtNativeAd.iconUrl, 12)
        }
    }

    /**
     * Adds the SDK's view to the container and fills the rating and the icon. It returns at once
     * when data is not a CAdDataTTAdNative.
     */
    private fun bindTtNative(data: CAdData<*>) {
        val ttNativeAd = (data as? CAdDataTTAdNative)?.adEntity as TTNativeAd? ?: return

        // The view is 356 by 234 with a top margin of 12, each passed through dp2px, and it is
        // centered horizontally.
        val params = RelativeLayout.LayoutParams(356.dp2px().toInt(), 234.dp2px().toInt())
        params.topMargin = 12.dp2px().toInt()
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Index 1 places the view after the container's first child, which must exist or addView
        // throws. The view must also not have a parent yet.
        containerLayout?.addView(ttNativeAd.adView, 1, params)

        ratingBar?.rating = ttNativeAd.appScore.toFloat()

        iconView?.let {
            val imageUrl = ttNativeAd.icon.imageUrl
            it.loadRoundImage(imageUrl, 12)
        }
    }


}
