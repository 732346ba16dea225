// Stand-in for the ad SDK group's splash-ad listener.
package callback;

public interface SplashAdListener {
    void onAdShow();

    void onAdSkip();

    void onError(String msg);

    void onAdTimeOver();

    void onAdClicked();
}
