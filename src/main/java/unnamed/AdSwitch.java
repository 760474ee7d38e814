package unnamed;

public final class AdSwitch {
    /** Ads are off in review mode. */
    public static boolean isClosed() {
        return PrefsUtil.getBoolean("key_review_model", false);
    }
}
