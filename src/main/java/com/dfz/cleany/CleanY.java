package com.dfz.cleany;

import unnamed.PrefsUtil;

public final class CleanY {
    public static final String KEY_LAST_CLEAN_FINISHED_TIME = "KEY_LAST_CLEAN_FINISHED_TIME";

    /** Records when the last junk clean finished. */
    public static void onCleanFinished() {
        PrefsUtil.putLong(KEY_LAST_CLEAN_FINISHED_TIME, System.currentTimeMillis());
    }
}
