// Stand-in for the ad SDK group's ad event listener (shown / closed / clicked ...).
package app.ads.callback;

import android.view.View;

public interface AdEventListener {
    void onAdShow();

    void onAdClose();

    void onAdClick(View view);

    void onAdSkip();

    void onRenderFail();

    void onAdComplete();

    void onADStatusChanged();
}
