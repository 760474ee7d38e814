/*
 * A single-method callback that StartupTask invokes on the main thread.
 */
package unnamed;

public interface StartupFinishCallback {
    void onStartupFinished();
}
