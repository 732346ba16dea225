// Stand-in for GDT's native ad data (com.qq.e.ads.nativ.NativeUnifiedADData): a plain holder of score and icon.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    private final int appScore;
    private final String iconUrl;

    public NativeUnifiedADData(int appScore, String iconUrl) {
        this.appScore = appScore;
        this.iconUrl = iconUrl;
    }

    public int getAppScore() {
        return appScore;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
