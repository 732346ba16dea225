// Stand-in for ByteDance MetaSec's config: keeps what is set.
package metasec;

public class MetaSecConfig {
    public final String appKey;
    public final String appSecret;
    public final String deviceId;
    public final int mode;
    public final String deviceIdentifier;
    public final String sessionId;

    private MetaSecConfig(Builder b) {
        appKey = b.appKey;
        appSecret = b.appSecret;
        deviceId = b.deviceId;
        mode = b.mode;
        deviceIdentifier = b.deviceIdentifier;
        sessionId = b.sessionId;
    }

    public static class Builder {
        private final String appKey;
        private final String appSecret;
        private String deviceId;
        private int mode;
        private String deviceIdentifier;
        private String sessionId;

        public Builder(String appKey, String appSecret) {
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        public Builder setDeviceId(String deviceId) { this.deviceId = deviceId; return this; }

        public Builder setMode(int mode) { this.mode = mode; return this; }

        public Builder setDeviceIdentifier(String identifier) { this.deviceIdentifier = identifier; return this; }

        public Builder setSessionId(String sessionId) { this.sessionId = sessionId; return this; }

        public MetaSecConfig build() { return new MetaSecConfig(this); }
    }
}
