/*
 * Key names and thin accessors for launch, tab and page state. Most values go through PrefsUtil
 * into its single settings file and survive restarts. LaunchFlags, RouteState, TabCache and
 * SwitchConfig keep plain fields in memory that start over with each process. TabCache and
 * SwitchConfig copy stored values only when init or sync runs, and the id formatters and PageNames
 * compute from their argument alone.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSON
import com.lorvaria.cleaner.application.base.BaseApplication

/** Start-up state, kept in the app's settings (PrefsUtil). */
object AppSettings {
    const val KEY_LAUNCH_TIME = "KEY_LAUNCH_TIME"
    const val KEY_LAUNCH_STATE = "KEY_LAUNCH_STATE"
    const val KEY_FIRST_LAUNCH_RECORDED = "KEY_FIRST_LAUNCH_RECORDED"
    const val KEY_VISIBLE_STATE = "KEY_VISIBLE_STATE"

    @JvmStatic
    fun setLaunchTime(time: Long) = PrefsUtil.putLong(KEY_LAUNCH_TIME, time)

    @JvmStatic
    fun setLaunchState(context: Context, launched: Boolean) = PrefsUtil.putBoolean(KEY_LAUNCH_STATE, launched)

    /** True on the first launch only: the first call records it. */
    @JvmStatic
    fun isFirstLaunch(app: Application): Boolean {
        // The flag is written even on the first call, so a second call during that same first
        // launch already answers false; callers must ask once and keep the answer.
        val first = !PrefsUtil.getBoolean(KEY_FIRST_LAUNCH_RECORDED, false)
        PrefsUtil.putBoolean(KEY_FIRST_LAUNCH_RECORDED, true)
        return first
    }

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = PrefsUtil.putBoolean(key, value)

    @JvmStatic
    fun setVisibleState(context: Context, visible: Boolean) = PrefsUtil.putBoolean(KEY_VISIBLE_STATE, visible)
}

object LaunchConfig {
    const val KEY_AGREEMENT_CHECK_NEEDED = "KEY_AGREEMENT_CHECK_NEEDED"
    const val KEY_SHORTCUT_DIALOG_COUNT = "KEY_SHORTCUT_DIALOG_COUNT"
    const val KEY_SET_WALLPAPER_NUM_2 = "KEY_SET_WALLPAPER_NUM_2"
    const val KEY_LAUNCH_FINISHED = "KEY_LAUNCH_FINISHED"
    const val KEY_APP_RESUMED_TIME = "KEY_APP_RESUMED_TIME"
    const val KEY_SHORTCUT_REQUESTED = "KEY_SHORTCUT_REQUESTED"
    const val KEY_CLIPBOARD_READ = "KEY_CLIPBOARD_READ"
    const val KEY_WIDGET_DATA_REQUESTED = "KEY_WIDGET_DATA_REQUESTED"

    @JvmStatic
    fun setAgreementCheckNeeded(needed: Boolean) = PrefsUtil.putBoolean(KEY_AGREEMENT_CHECK_NEEDED, needed)

    @JvmStatic
    fun getShortcutDialogCount() = PrefsUtil.getLong(KEY_SHORTCUT_DIALOG_COUNT, 0L)

    @JvmStatic
    fun setShortcutDialogCount(count: Long) = PrefsUtil.putLong(KEY_SHORTCUT_DIALOG_COUNT, count)

    @JvmStatic
    fun getWallpaperSetNum() = PrefsUtil.getLong(KEY_SET_WALLPAPER_NUM_2, 0L)

    @JvmStatic
    fun setLaunchFinished(finished: Boolean) = PrefsUtil.putBoolean(KEY_LAUNCH_FINISHED, finished)

    /**
     * Stores the current wall-clock time in milliseconds, replacing the previous resume time.
     */
    @JvmStatic
    fun onAppResumed() = PrefsUtil.putLong(KEY_APP_RESUMED_TIME, System.currentTimeMillis())

    @JvmStatic
    fun setShortcutRequested(requested: Boolean) = PrefsUtil.putBoolean(KEY_SHORTCUT_REQUESTED, requested)

    @JvmStatic
    fun isClipboardRead() = PrefsUtil.getBoolean(KEY_CLIPBOARD_READ, false)

    @JvmStatic
    fun setClipboardRead(read: Boolean) = PrefsUtil.putBoolean(KEY_CLIPBOARD_READ, read)

    @JvmStatic
    fun setWidgetDataRequested(requested: Boolean) = PrefsUtil.putBoolean(KEY_WIDGET_DATA_REQUESTED, requested)
}

object LaunchFlags {
    /**
     * Process memory only: false again after every process start.
     */
    @JvmField
    var skipNextCheck = false
}

object RouteState {
    @JvmField
    var fromNotification = false
}

/** Counts the launches. */
class LaunchHelper(private val activity: Activity) {
    /**
     * Read, add one, write: with nothing stored the first call stores 1 and the next stores 2.
     */
    fun prepare() = PrefsUtil.putInt(KEY_LAUNCH_COUNT, PrefsUtil.getInt(KEY_LAUNCH_COUNT, 0) + 1)

    companion object {
        const val KEY_LAUNCH_COUNT = "KEY_LAUNCH_COUNT"

        @JvmStatic
        fun with(activity: Activity) = LaunchHelper(activity)
    }
}

object TabState {
    const val KEY_TAB_SELECTED = "KEY_TAB_SELECTED"
    const val KEY_TAB_NAME = "KEY_TAB_NAME"

    @JvmStatic
    fun isSelected() = PrefsUtil.getBoolean(KEY_TAB_SELECTED, false)

    /**
     * Never null: a missing or non-string value gives the empty string.
     */
    @JvmStatic
    fun getTabName() = PrefsUtil.getString(KEY_TAB_NAME, "") ?: ""
}

object TabCache {
    @JvmField
    var tabName = ""

    @JvmStatic
    fun init() {
        // A snapshot: later writes to KEY_TAB_NAME are not seen until init runs again.
        tabName = TabState.getTabName()
    }
}

/** Home waits while the user is away setting up the launcher shortcut. */
object LaunchGate {
    @JvmStatic
    fun getInstance() = this

    /**
     * Asks BaseApplication on every call rather than keeping the answer.
     */
    fun shouldWait() = BaseApplication.isRequestingShortcut
}

object HomePageConfig {
    const val KEY_HOME_PAGE_ID = "KEY_HOME_PAGE_ID"

    @JvmStatic
    fun getPageId() = PrefsUtil.getLong(KEY_HOME_PAGE_ID, 0L)
}

object DetailPageConfig {
    const val KEY_DETAIL_PAGE_ID = "KEY_DETAIL_PAGE_ID"

    /**
     * The id is 0 until DetailIdTracker stores one from a launch intent; the second part is always
     * the text detail.
     */
    @JvmStatic
    fun getCurrent() = Pair(PrefsUtil.getLong(KEY_DETAIL_PAGE_ID, 0L), "detail")
}

object PageNames {
    /**
     * For example, id 42 gives (page, 42), with the id as text.
     */
    @JvmStatic
    fun getName(pageId: Long) = Pair("page", pageId.toString())

    @JvmStatic
    fun getActivityId(pageId: Long) = pageId
}

object ActivityIds {
    /**
     * For example, 7 gives home_7, and formatDetail gives detail_7.
     */
    @JvmStatic
    fun formatHome(id: Long) = "home_$id"

    @JvmStatic
    fun formatDetail(id: Long) = "detail_$id"
}

/** The "switch" of the common config that the backend sent last (CommonConfigCallback keeps it). */
object SwitchConfig {
    /**
     * Starts false and changes only in sync, so before the first sync isEnabled answers false
     * whatever is stored.
     */
    private var enabled = false

    @JvmStatic
    fun isEnabled() = enabled

    @JvmStatic
    fun sync() {
        // With nothing stored it parses {}, and a missing key reads as false; a stored
        // {"switch":true} gives true. Text that is not JSON makes parseObject throw, and enabled
        // keeps its old value.
        enabled = JSON.parseObject(PrefsUtil.getString(CommonConfigCallback.KEY_COMMON_CONFIG, null) ?: "{}")
            .getBooleanValue("switch")
    }
}
