// Stand-in for the ad SDK group's strategy config (com.coohua.adsdkgroup.config.AdConfigData): strategy 0 unless set.
package com.coohua.adsdkgroup.config;

public class AdConfigData {
    private static final AdConfigData INSTANCE = new AdConfigData();
    private int strategyId = 0;

    public static AdConfigData getInstance() {
        return INSTANCE;
    }

    public int getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }
}
