/*
 * One shared instance hands out one MainService, whose launchMain starts HomeActivity from the
 * given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lorvaria.cleaner.home.HomeActivity;

/** Hands out the app's module services. */
public final class ServiceHub {
    private static final ServiceHub INSTANCE = new ServiceHub();
    private final MainService mainService = new MainService();

    public static ServiceHub getInstance() {
        return INSTANCE;
    }

    public MainService getMainService() {
        return mainService;
    }

    public static final class MainService {
        public void launchMain(Activity activity) {
            // Uses the given activity's task with no extra flags and leaves the caller open unless
            // it finishes itself.
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
    }
}
