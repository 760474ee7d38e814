/*
 * Displays one fixed layout when created and passes later intents delivered to this instance to
 * the Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.highwayalmost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ImplementationDRegimeActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yy4i);
    }

    @Override // android.app.Activity
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is only reported, not kept via setIntent, so getIntent() keeps the launch
        // intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
