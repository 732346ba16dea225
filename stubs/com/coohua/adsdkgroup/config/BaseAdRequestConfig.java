// Stand-in for the ad SDK group's ad request (com.coohua.adsdkgroup.config.BaseAdRequestConfig): the builder keeps what is set.
package com.coohua.adsdkgroup.config;

import android.view.ViewGroup;

public class BaseAdRequestConfig {
    private int requestPosId;
    private boolean goldPostion;
    private String adPage;
    private int adWidth;
    private int adHeight;
    private int position;
    private ViewGroup parentView;
    private int adid;
    private String hid;

    public int getRequestPosId() { return requestPosId; }
    public boolean isGoldPostion() { return goldPostion; }
    public String getAdPage() { return adPage; }
    public int getAdWidth() { return adWidth; }
    public int getAdHeight() { return adHeight; }
    public int getPosition() { return position; }
    public ViewGroup getParentView() { return parentView; }
    /** Id of the ad served for this request (the SDK fills it when an ad is loaded). */
    public int getAdid() { return adid; }
    public void setAdid(int adid) { this.adid = adid; }
    /** Hit id of the ad served for this request. */
    public String getHid() { return hid; }
    public void setHid(String hid) { this.hid = hid; }

    public static class Builder {
        private final BaseAdRequestConfig config = new BaseAdRequestConfig();

        public Builder setRequestPosId(int id) { config.requestPosId = id; return this; }
        public Builder setGoldPostion(boolean gold) { config.goldPostion = gold; return this; }
        public Builder setAdPage(String page) { config.adPage = page; return this; }
        public Builder setAdWidth(int width) { config.adWidth = width; return this; }
        public Builder setAdHeight(int height) { config.adHeight = height; return this; }
        public Builder setPosition(int position) { config.position = position; return this; }
        public Builder setParentView(ViewGroup parent) { config.parentView = parent; return this; }

        public BaseAdRequestConfig build() { return config; }
    }
}
