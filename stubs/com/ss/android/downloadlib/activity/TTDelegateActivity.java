// Stand-in for Pangle's download delegate activity (only its class name is compared by the app).
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
