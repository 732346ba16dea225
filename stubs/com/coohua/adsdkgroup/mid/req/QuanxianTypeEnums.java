// Stand-in for the ad SDK group's permission kinds (com.coohua.adsdkgroup.mid.req.QuanxianTypeEnums); the app uses the type only.
package com.coohua.adsdkgroup.mid.req;

public enum QuanxianTypeEnums {
    LOCATION, STORAGE, PHONE
}
