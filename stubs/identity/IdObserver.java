// Stand-in for ByteDance AppLog's id observer.
package identity;

import org.json.JSONObject;

public interface IdObserver {
    void onIdsChanged(boolean changed, String deviceId, String otherDeviceId, String sessionId, String otherSessionId,
                      String extraId, String otherExtraId);

    void onRemoteConfigReceived(boolean changed, JSONObject config);

    void onValuesChanged(String first, String second);

    void onIdsLoaded(String deviceId, String sessionId, String extraId);

    void onConfigReceived(boolean changed, JSONObject config);
}
