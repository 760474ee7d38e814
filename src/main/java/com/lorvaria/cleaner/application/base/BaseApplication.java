/*
 * Sets up process-wide state at start: CommonApp gets the Application first, then activity
 * tracking and ARouter start.
 */
package com.lorvaria.cleaner.application.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.CommonApp;

import unnamed.ActivityStack;

public class BaseApplication extends Application {
    public static boolean isRequestingShortcut;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any code that calls CommonApp.getInstance().getApplication().
        CommonApp.getInstance().setApplication(this);
        registerActivityLifecycleCallbacks(ActivityStack.CALLBACKS);
        ARouter.init(this);
    }
}
