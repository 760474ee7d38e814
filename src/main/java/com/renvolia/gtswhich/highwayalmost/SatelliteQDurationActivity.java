/*
 * Inflates a fixed layout on creation and hands each later intent for a running instance to the
 * Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.highwayalmost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class SatelliteQDurationActivity extends Activity {
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.yyom);
   }

   @Override
   @SensorsDataInstrumented
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Since setIntent is never called, getIntent() keeps returning the original launch intent.
      PushAutoTrackHelper.onNewIntent(this, intent);
   }
}
