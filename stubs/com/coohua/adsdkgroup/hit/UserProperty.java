// Stand-in for the ad SDK group's user property (com.coohua.adsdkgroup.hit.UserProperty): the builder keeps what is set.
package com.coohua.adsdkgroup.hit;

public class UserProperty {
    private int appid;
    private String oaid;
    private String macAddress;
    private long userid;
    private String activeChannel;
    private boolean anonymous;
    private boolean filterRegion;
    private boolean coldBoot;
    private String vestPackge;
    private String product;
    private Double[] location;

    public int getAppid() { return appid; }
    public String getOaid() { return oaid; }
    public String getMac_Address() { return macAddress; }
    public long getUserid() { return userid; }
    public void setUserid(long userid) { this.userid = userid; }
    public String getActiveChannel() { return activeChannel; }
    public boolean isAnonymous() { return anonymous; }
    public boolean isFilterRegion() { return filterRegion; }
    public boolean isColdBoot() { return coldBoot; }
    public String getVestPackge() { return vestPackge; }
    public String getProduct() { return product; }
    public Double[] getLocation() { return location; }

    public static class Builder {
        private final UserProperty p = new UserProperty();

        public Builder setAppid(int appid) { p.appid = appid; return this; }
        public Builder setOaid(String oaid) { p.oaid = oaid; return this; }
        public Builder setMac_Address(String mac) { p.macAddress = mac; return this; }
        public Builder setUserid(long userid) { p.userid = userid; return this; }
        public Builder setActiveChannel(String channel) { p.activeChannel = channel; return this; }
        public Builder setAnonymous(boolean anonymous) { p.anonymous = anonymous; return this; }
        public Builder setFilterRegion(boolean filterRegion) { p.filterRegion = filterRegion; return this; }
        public Builder setIsColdBoot(boolean coldBoot) { p.coldBoot = coldBoot; return this; }
        public Builder setVestPackge(String vest) { p.vestPackge = vest; return this; }
        public Builder setProduct(String product) { p.product = product; return this; }
        public Builder setLocation(Double[] location) { p.location = location; return this; }

        public UserProperty build() { return p; }
    }
}
