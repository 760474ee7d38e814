/*
 * Sets a fixed layout when created and passes any later intent for this running instance to the
 * Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.fatallion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class StealXDepositActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iof0);
    }

    @Override // android.app.Activity
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        // This runs in place of onCreate when the existing instance is reused, so the view built
        // there stays as it is.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
