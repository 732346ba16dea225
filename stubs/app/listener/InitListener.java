// Stand-in for the ad SDK group's init listener.
package app.listener;

public interface InitListener {
    void onFailed(String msg);

    void onComplete(boolean success);
}
