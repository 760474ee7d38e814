/*
 * Shows one fixed layout when the activity is created, and passes each intent that reaches a
 * running instance to the Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.fatallion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AdversaryPGuardActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iox0);
    }

    @Override // android.app.Activity
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // No setIntent call is made, so getIntent() still returns the intent that first launched
        // this activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
