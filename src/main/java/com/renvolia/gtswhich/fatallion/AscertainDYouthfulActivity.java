/*
 * Sets one fixed layout on creation and hands every intent later delivered to this running
 * instance to the Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.fatallion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AscertainDYouthfulActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.io62);
    }

    @Override // android.app.Activity
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so code reading getIntent() keeps seeing
        // the original launch intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
