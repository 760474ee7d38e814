/*
 * Shows a fixed layout in onCreate and hands each intent delivered to a running instance to the
 * Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.gysetrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class WorthyYSpinalActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yyzy);
    }

    @Override // android.app.Activity
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without a setIntent call, getIntent() still returns the original launch intent rather
        // than this one.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
