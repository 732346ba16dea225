// Stand-in for Pangle's native ad (com.bytedance.sdk.openadsdk.TTNativeAd): a plain holder of its view, score and icon.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A class built from its parts here, whereas Pangle's TTNativeAd is an interface.
 */
public class TTNativeAd {
    private final View adView;
    private final int appScore;
    private final TTImage icon;

    public TTNativeAd(View adView, int appScore, TTImage icon) {
        this.adView = adView;
        this.appScore = appScore;
        this.icon = icon;
    }

    public View getAdView() {
        return adView;
    }

    public int getAppScore() {
        return appScore;
    }

    public TTImage getIcon() {
        return icon;
    }
}
