// Stand-in for the ad SDK group's dislike listener.
package app.ads.callback;

public interface DislikeListener {
    void onSelected(int position, String value);

    void onCancel();
}
