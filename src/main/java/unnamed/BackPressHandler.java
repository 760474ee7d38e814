package unnamed;

import android.app.Activity;

import com.lorvaria.base.utils.LogUtils;

public final class BackPressHandler {
    /** Reports the back press, then leaves the screen on top. */
    public static void handle(String page, String action) {
        LogUtils.d("BackPressHandler", page + " " + action);
        Activity top = ActivityStack.getTopActivity();
        if (top != null) {
            top.finish();
        }
    }
}
