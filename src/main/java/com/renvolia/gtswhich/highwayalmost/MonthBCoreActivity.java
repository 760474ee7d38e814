/*
 * Shows one fixed layout in onCreate and reports intents delivered to an existing instance through
 * the Sensors Data push auto-track helper.
 */
package com.renvolia.gtswhich.highwayalmost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvolia.gtswhich.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MonthBCoreActivity extends Activity {
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.yygy);
   }

   @Override
   @SensorsDataInstrumented
   public void onNewIntent(Intent intent) {
      // Called instead of onCreate when the instance is reused, so the layout is left as it was.
      super.onNewIntent(intent);
      PushAutoTrackHelper.onNewIntent(this, intent);
   }
}
