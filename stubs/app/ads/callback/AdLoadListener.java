// Stand-in for the ad SDK group's insert-ad load listener (called by the SdkAdLoader stand-in).
package app.ads.callback;

public abstract class AdLoadListener<T> {
    public abstract void onAdLoad(T data);

    public abstract void onAdFail(String msg);
}
