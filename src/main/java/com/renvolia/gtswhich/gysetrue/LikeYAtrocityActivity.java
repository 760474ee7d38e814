/*
 * Shows one fixed layout on creation and hands each new intent reaching a running instance to the
 * Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.gysetrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class LikeYAtrocityActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.io00);
    }

    @Override // android.app.Activity
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent goes only to the helper and is not saved with setIntent, so getIntent() still
        // gives the launch intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
