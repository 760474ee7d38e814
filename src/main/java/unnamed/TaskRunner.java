/*
 * Runs tasks in one of two ways: on the main thread after a delay, through one shared main-Looper
 * Handler, or on a cached thread pool that creates threads as needed and reuses idle ones.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void runOnMainDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runAsync(Runnable task) {
        BACKGROUND.execute(task);
    }
}
