package unnamed;

public final class AppConfig {
    /** Normal mode is everything but review mode. */
    public static boolean isNormalMode() {
        return !PrefsUtil.getBoolean("key_review_model", false);
    }
}
