/*
 * Clears Glide's disk cache through a lazily created shared instance. clearDiskCache checks
 * whether the caller is on the main looper and either hands the clear to
 * ThreadUtils.runInBackground or runs it inline. Exceptions thrown while scheduling or while
 * clearing inline are caught and printed rather than propagated.
 */
package app.cache;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.dreamlin.utils.Executable;
import com.dreamlin.utils.ThreadUtils;
import com.norritro.hhyb.application.App;
import com.norritro.hhyb.common.glide.GlideConfiguration;

import java.io.File;

public class GlideCacheCleaner {

    public static GlideCacheCleaner instance;

    public GlideCacheCleaner() {
        String cachePath = App.instance.getExternalCacheDir() + File.separator + GlideConfiguration.cacheDirName;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GlideCacheCleaner getInstance() {
        if (instance == null) {
            instance = new GlideCacheCleaner();
        }
        return instance;
    }

    public void clearDiskCache() {
        try {
            // Glide only allows clearing the disk cache off the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadUtils.runInBackground(new Executable() {

                    @Override

                    public void execute() {
                        Glide.get(App.instance).clearDiskCache();
                    }
                });
            } else {
                Glide.get(App.instance).clearDiskCache();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
