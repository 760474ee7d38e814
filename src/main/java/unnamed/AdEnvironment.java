package unnamed;

import android.app.Activity;

public final class AdEnvironment {
    /** No ad may be shown over a missing, finishing or destroyed activity. */
    public static boolean isRestricted(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
