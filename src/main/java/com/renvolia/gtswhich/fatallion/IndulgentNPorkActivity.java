/*
 * Displays one fixed layout on creation and forwards each intent delivered to an already running
 * instance to the Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.fatallion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class IndulgentNPorkActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iorr);
    }

    @Override // android.app.Activity
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Because setIntent is never called, getIntent() keeps returning the intent that started
        // the activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
