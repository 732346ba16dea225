// Stand-in for the ad SDK group's splash ad (com.coohua.adsdkgroup.model.splash.CAdSplashData): renders a placeholder
// with a skip button into the container, then tells the listener it was shown and, after the countdown, that time is over.
package com.coohua.adsdkgroup.model.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.coohua.adsdkgroup.model.CAdData;

import callback.SplashAdListener;

public class CAdSplashData<T> extends CAdData<T> {

    /** Countdown of a splash ad before it reports time-over. */
    public static long showMillis = 5000L;

    private SplashAdListener splashAdListener;
    private boolean finished;

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void renderSplash(Activity activity, ViewGroup container) {
        if (finished || !renderInto(container)) return;
        MAIN.post(() -> {
            if (!finished && splashAdListener != null) splashAdListener.onAdShow();
        });
        MAIN.postDelayed(() -> finish(false), showMillis);
    }

    @Override
    protected View buildPlaceholder(ViewGroup container) {
        View root = super.buildPlaceholder(container);
        if (root instanceof FrameLayout) {
            TextView skip = new TextView(container.getContext());
            skip.setText("skip");
            skip.setOnClickListener(v -> finish(true));
            ((FrameLayout) root).addView(skip, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        return root;
    }

    @Override
    protected void onUserClick(View v) {
        super.onUserClick(v);
        if (!finished && splashAdListener != null) splashAdListener.onAdClicked();
    }

    @Override
    protected void onUserClose() {
        finish(true);
    }

    private void finish(boolean skipped) {
        if (finished || destroyed) return;
        finished = true;
        if (splashAdListener == null) return;
        if (skipped) splashAdListener.onAdSkip();
        else splashAdListener.onAdTimeOver();
    }
}
