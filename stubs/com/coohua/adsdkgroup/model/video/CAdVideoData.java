// Stand-in for the ad SDK group's reward video (com.coohua.adsdkgroup.model.video.CAdVideoData): showAd covers the activity
// with a placeholder, then fires what a full view and close fire: shown, video start, reward, video complete, closed.
package com.coohua.adsdkgroup.model.video;

import android.app.Activity;

import com.coohua.adsdkgroup.model.CAdData;

import adlistener.RewardAdListener;

public class CAdVideoData<T> extends CAdData<T> {

    /** Play time of a reward video before its reward and close. */
    public static long playMillis = 15000L;

    private double ecpm;
    private RewardAdListener rewardAdListener;
    private boolean shown;
    private boolean closed;

    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }

    public void setRewardAdListener(RewardAdListener listener) {
        this.rewardAdListener = listener;
    }

    public void showAd(Activity activity) {
        if (shown || activity == null || destroyed) return;
        shown = true;
        renderScreen(activity);
        MAIN.post(() -> {
            if (rewardAdListener == null) return;
            rewardAdListener.onAdShow();
            rewardAdListener.onVideoStart();
        });
        MAIN.postDelayed(() -> {
            if (destroyed || closed || rewardAdListener == null) return;
            rewardAdListener.onVideoProgress(0, playMillis);
            rewardAdListener.onReward();
            rewardAdListener.onVideoComplete();
            onUserClose();
        }, playMillis);
    }

    @Override
    protected void onUserClose() {
        if (closed) return;
        closed = true;
        removePlaceholder();
        if (rewardAdListener != null) rewardAdListener.onAdClose();
    }
}
