// Stand-in for the ad SDK group's reward-video load listener.
package adlistener;

public interface VideoAdLoadListener<T> {
    void onAdLoad(T data);

    void onAdFail(String msg);
}
