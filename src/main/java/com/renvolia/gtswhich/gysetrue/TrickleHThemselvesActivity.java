/*
 * Displays a single fixed layout on creation and forwards intents arriving at a running instance
 * to the Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.gysetrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class TrickleHThemselvesActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yy_k);
    }

    @Override // android.app.Activity
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() elsewhere keeps returning the intent that first
        // created this activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
