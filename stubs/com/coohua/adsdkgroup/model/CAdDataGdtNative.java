// Stand-in for the ad SDK group's GDT native ad (com.coohua.adsdkgroup.model.CAdDataGdtNative).
package com.coohua.adsdkgroup.model;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class CAdDataGdtNative extends CAdData<NativeUnifiedADData> {
}
