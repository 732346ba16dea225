// Stand-in for the ad SDK group's loader (com.coohua.adsdkgroup.loader.SdkAdLoader): no ad network is called; each load
// answers on the main thread with a plain ad object (or, when failReason is set, with that failure).
package com.coohua.adsdkgroup.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import com.coohua.adsdkgroup.model.CAdData;
import com.coohua.adsdkgroup.model.splash.CAdSplashData;
import com.coohua.adsdkgroup.model.video.CAdVideoData;

import java.util.UUID;

import adlistener.VideoAdLoadListener;
import app.ads.callback.AdLoadListener;
import callback.AdLoadCallback;

public class SdkAdLoader {

    /** When not null, every load fails with this reason (no fill, network error...). */
    public static String failReason = null;

    /** How loaded insert ads draw themselves: 3 a template into the container, 4 full screen. */
    public static int insertRenderType = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadSplash(Activity activity, int slotId, boolean gold, String adCode, int adType,
                                  AdLoadCallback<CAdSplashData<?>> callback) {
        String fail = failReason;
        MAIN.post(() -> {
            if (fail != null) {
                callback.onAdFail(fail);
                return;
            }
            CAdSplashData<Object> ad = new CAdSplashData<>();
            ad.setAdType(adType);
            ad.getConfig().setAdid(slotId);
            ad.getConfig().setHid(UUID.randomUUID().toString());
            callback.onAdLoad(ad);
        });
    }

    public static void loadInsertAd(Activity activity, BaseAdRequestConfig config, AdLoadListener<CAdData<?>> listener) {
        String fail = failReason;
        MAIN.post(() -> {
            if (fail != null) {
                listener.onAdFail(fail);
                return;
            }
            CAdData<Object> ad = new CAdData<>();
            ad.setRenderType(insertRenderType);
            fill(ad, config);
            listener.onAdLoad(ad);
        });
    }

    public static void loadVideo(Activity activity, BaseAdRequestConfig config, VideoAdLoadListener<CAdVideoData<?>> listener) {
        String fail = failReason;
        MAIN.post(() -> {
            if (fail != null) {
                listener.onAdFail(fail);
                return;
            }
            CAdVideoData<Object> ad = new CAdVideoData<>();
            ad.setRenderType(1);
            fill(ad, config);
            listener.onAdLoad(ad);
        });
    }

    private static void fill(CAdData<?> ad, BaseAdRequestConfig config) {
        config.setAdid(config.getRequestPosId());
        config.setHid(UUID.randomUUID().toString());
        ad.setConfig(config);
    }
}
