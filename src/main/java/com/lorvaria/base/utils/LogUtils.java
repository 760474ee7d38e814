/*
 * Thin static wrappers over android.util.Log: d() takes the caller's tag, while i() always uses
 * the fixed tag.
 */
package com.lorvaria.base.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
