// Stand-in for the ad SDK group's app-download listener of download ads.
package app.ads.callback;

public interface DownloadListener {
    void onDownloadProgress(long totalBytes, long currBytes);

    void onIdle();

    void onDownloadFailed();

    void onDownloadFinished();

    void onInstalled();

    void onDownloadStart();

    void onDownloadPaused(String fileName, String appName);
}
