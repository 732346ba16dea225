// Stand-in for the ad SDK group's view helper (com.coohua.adsdkgroup.utils.Ui).
package com.coohua.adsdkgroup.utils;

import android.view.View;

public class Ui {
    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }
}
