// Stand-in for the ad SDK group's splash-ad load callback.
package callback;

public interface AdLoadCallback<T> {
    void onAdLoad(T data);

    void onAdFail(String msg);
}
