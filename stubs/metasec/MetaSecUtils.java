// Stand-in for ByteDance MetaSec's entry point: init keeps a manager per app key; get returns it (null before init).
// The manager records what it is told; nothing leaves the machine.
package metasec;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaSecUtils {

    private static final Map<String, Manager> MANAGERS = new HashMap<>();

    public static synchronized void init(Context context, MetaSecConfig config) {
        Manager m = new Manager(config);
        MANAGERS.put(config.appKey, m);
    }

    public static synchronized Manager get(String appKey) {
        return MANAGERS.get(appKey);
    }

    public static class Manager {
        public final MetaSecConfig config;
        public final List<String> reports = new ArrayList<>();
        private String deviceId;
        private String sessionId;

        Manager(MetaSecConfig config) {
            this.config = config;
            this.deviceId = config.deviceId;
            this.sessionId = config.sessionId;
        }

        public synchronized void report(String event) { reports.add(event); }

        public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

        public void setSessionId(String sessionId) { this.sessionId = sessionId; }

        public String getDeviceId() { return deviceId; }

        public String getSessionId() { return sessionId; }
    }
}
