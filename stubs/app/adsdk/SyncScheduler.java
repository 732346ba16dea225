// Stand-in for the ad SDK group's core (app.adsdk.SyncScheduler, also used as sync.SyncScheduler): keeps the context,
// user property and token it is given, and the network app ids; no ad network is started.
package app.adsdk;

import android.app.Application;
import android.content.Context;

import com.coohua.adsdkgroup.hit.UserProperty;

import app.listener.InitListener;

public class SyncScheduler {

    private static final SyncScheduler INSTANCE = new SyncScheduler();

    private Context context;
    private Application application;
    private String token;
    private int appId;
    private String channel;
    private boolean channelListed;
    private boolean debug;
    private UserProperty userProperty;
    private String gdtAppId;
    private String ksAppId;
    private String ttAppId;
    private int syncCount;

    public static SyncScheduler getInstance() {
        return INSTANCE;
    }

    public static SyncScheduler get() {
        return INSTANCE;
    }

    /** The SDK's user state: its token and whether a user is loaded. */
    public static SyncScheduler getAppState() {
        return INSTANCE;
    }

    public static void sync() {
        INSTANCE.refreshSync();
    }

    public void init(Context context, Application application, String token, int appId, String channel,
                     boolean channelListed, boolean flag, InitListener listener) {
        this.context = context;
        this.application = application;
        this.token = token;
        this.appId = appId;
        this.channel = channel;
        this.channelListed = channelListed;
        if (listener != null) listener.onComplete(true);
    }

    public void setDebug(boolean debug) { this.debug = debug; }

    public void updateUserProperty(UserProperty property) { this.userProperty = property; }

    public UserProperty getUserProperty() { return userProperty; }

    public Context getContext() { return context; }

    public void bindUser(String token) { this.token = token; }

    public String getUserToken() { return token == null ? "" : token; }

    public boolean loadUser() { return context != null && userProperty != null; }

    public void initGdt(String appId) { this.gdtAppId = appId; }

    public void initKs(String appId) { this.ksAppId = appId; }

    public void initTt(String appId, InitListener listener) {
        this.ttAppId = appId;
        if (listener != null) listener.onComplete(true);
    }

    public void refreshSync() { syncCount++; }

    public int getAppId() { return appId; }
    public boolean isDebug() { return debug; }
    public String getGdtAppId() { return gdtAppId; }
    public String getKsAppId() { return ksAppId; }
    public String getTtAppId() { return ttAppId; }
    public int getSyncCount() { return syncCount; }
}
