package unnamed;

public final class FlowJobController {
    public static final String KEY_FLOW_JOB_STOPPED = "KEY_FLOW_JOB_STOPPED";

    /** Stops the named flow job for good: the flag stays set in the app's settings. */
    public static void stop(String name) {
        PrefsUtil.putBoolean(KEY_FLOW_JOB_STOPPED + name, true);
    }
}
