/*
 * Sets a single fixed layout on creation and forwards each new intent reaching a running instance
 * to the Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.highwayalmost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MomentarilyMComplicationActivity extends Activity {
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.yy5p);
   }

   @Override
   @SensorsDataInstrumented
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // No setIntent call here, so getIntent() still returns the intent that first started the
      // activity.
      PushAutoTrackHelper.onNewIntent(this, intent);
   }
}
