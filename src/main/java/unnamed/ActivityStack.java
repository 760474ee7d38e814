package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the live activities, the last resumed one last, fed by the application's lifecycle callbacks. */
public final class ActivityStack {
    private static final List<Activity> LIVE = new ArrayList<>();

    public static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // A process has one Application; a host that starts a new one (Robolectric, per test) starts afresh.
            if (!LIVE.isEmpty() && LIVE.get(0).getApplication() != activity.getApplication()) {
                LIVE.clear();
            }
            LIVE.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LIVE.remove(activity);
            LIVE.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LIVE.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    };

    public static Activity getTopActivity() {
        return LIVE.isEmpty() ? null : LIVE.get(LIVE.size() - 1);
    }

    /** The newest live activity of that class, or null. */
    public static <T extends Activity> T find(Class<T> type) {
        for (int i = LIVE.size() - 1; i >= 0; i--) {
            if (type.isInstance(LIVE.get(i))) {
                return type.cast(LIVE.get(i));
            }
        }
        return null;
    }
}
