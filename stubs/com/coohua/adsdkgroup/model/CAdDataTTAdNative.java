// Stand-in for the ad SDK group's Pangle native ad (com.coohua.adsdkgroup.model.CAdDataTTAdNative).
package com.coohua.adsdkgroup.model;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class CAdDataTTAdNative extends CAdData<TTNativeAd> {
}
