/*
 * Reads five stored timestamps through one shared instance, each from its own PrefsUtil key, and
 * each is 0 when no Long is stored there. Nothing here writes them; the keys are public so other
 * code can store the times under the same names.
 */
package unnamed;

/** When each of the five home features was last used (0 if never). */
public final class PageUsageRecord {
    public static final String KEY_FIRST_PAGE_TIME = "KEY_FIRST_PAGE_TIME";
    public static final String KEY_SECOND_PAGE_TIME = "KEY_SECOND_PAGE_TIME";
    public static final String KEY_THIRD_PAGE_TIME = "KEY_THIRD_PAGE_TIME";
    public static final String KEY_FOURTH_PAGE_TIME = "KEY_FOURTH_PAGE_TIME";
    public static final String KEY_FIFTH_PAGE_TIME = "KEY_FIFTH_PAGE_TIME";
    /**
     * Created eagerly when the class loads; getInstance always returns it.
     */
    private static final PageUsageRecord INSTANCE = new PageUsageRecord();

    public static PageUsageRecord getInstance() {
        return INSTANCE;
    }

    public long getFirstPageTime() {
        return PrefsUtil.getLong(KEY_FIRST_PAGE_TIME, 0L);
    }

    public long getSecondPageTime() {
        return PrefsUtil.getLong(KEY_SECOND_PAGE_TIME, 0L);
    }

    public long getThirdPageTime() {
        return PrefsUtil.getLong(KEY_THIRD_PAGE_TIME, 0L);
    }

    public long getFourthPageTime() {
        return PrefsUtil.getLong(KEY_FOURTH_PAGE_TIME, 0L);
    }

    public long getFifthPageTime() {
        return PrefsUtil.getLong(KEY_FIFTH_PAGE_TIME, 0L);
    }
}
