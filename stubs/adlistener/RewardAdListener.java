// Stand-in for the ad SDK group's reward-video listener.
package adlistener;

import android.view.View;

public interface RewardAdListener {
    void onVideoStart();

    void onVideoError();

    void onVideoProgress(long left, long total);

    void onAdClose();

    void onAdClick(View view);

    void onAdShow();

    void onDownloadFinished();

    void onInstalled();

    void onReward();

    void onVideoComplete();
}
