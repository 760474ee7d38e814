/*
 * Opens the home feed guide screen on top of home whenever the stored flag allows it.
 */
package com.lorvaria.cleaner.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.home.activity.HomeFeedAdGuideActivity2;

import unnamed.PrefsUtil;

public class HomeActivity extends AppCompatActivity {
    public static final String KEY_HOME_FEED_AD_GUIDE_SHOW_FIRST = "KEY_HOME_FEED_AD_GUIDE_SHOW_FIRST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so the guide opens on each create until some code stores false under
        // this key.
        if (PrefsUtil.getBoolean(KEY_HOME_FEED_AD_GUIDE_SHOW_FIRST, true)) {
            startActivity(new Intent(this, HomeFeedAdGuideActivity2.class));
        }
    }
}
