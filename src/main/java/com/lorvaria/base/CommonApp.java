package com.lorvaria.base;

import android.app.Application;

/** Holds the running Application for code that has no Context at hand. */
public final class CommonApp {
    private static final CommonApp INSTANCE = new CommonApp();
    private Application application;

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
