// Stand-in for ByteDance AppLog's ids: a device id and a session id made once per process (stable, non-empty);
// observers hear onIdsLoaded (on the main thread) right after they are added, since the ids are already available.
package identity;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class IdProvider {

    private static final List<IdObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static final String DEVICE_ID = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    private static final String SESSION_ID = UUID.randomUUID().toString();
    private static final String EXTRA_ID = UUID.randomUUID().toString();

    public static void addObserver(IdObserver observer) {
        if (observer == null) return;
        OBSERVERS.add(observer);
        new Handler(Looper.getMainLooper()).post(() -> observer.onIdsLoaded(DEVICE_ID, SESSION_ID, EXTRA_ID));
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
