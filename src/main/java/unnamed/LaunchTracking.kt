/*
 * Hooks for launch steps, milestones, properties and page statistics: every method here only
 * writes one debug line through LogUtils, tagged with its object's name, and stores nothing
 * itself. None of them keeps state, so they can be called in any order and as often as needed.
 */
package unnamed

import android.app.Activity
import com.lorvaria.base.utils.LogUtils

object TrackingSession {
    @JvmStatic
    fun start(activity: Activity) = LogUtils.d("TrackingSession", "start ${activity.javaClass.simpleName}")
}

object LaunchStats {
    @JvmStatic
    fun recordRestart(from: String) = LogUtils.d("LaunchStats", "restart $from")

    @JvmStatic
    fun setFirstLaunch(first: Boolean) = LogUtils.d("LaunchStats", "first launch $first")

    @JvmStatic
    fun recordStep(step: String) = LogUtils.d("LaunchStats", "step $step")

    @JvmStatic
    fun recordResult(event: String, result: String) = LogUtils.d("LaunchStats", "result $event $result")
}

object StatReporter {
    @JvmStatic
    fun init() = LogUtils.d("StatReporter", "init")

    @JvmStatic
    fun report(id: Int, value: String) = LogUtils.d("StatReporter", "$id $value")
}

object MilestoneTracker {
    @JvmStatic
    fun mark(name: String) = LogUtils.d("MilestoneTracker", name)
}

object PropertyTracker {
    /**
     * The values are joined with single spaces, so (a, b) logs a b, and no values log an empty
     * message.
     */
    @JvmStatic
    fun track(vararg values: String) = LogUtils.d("PropertyTracker", values.joinToString(" "))
}

object PageStats {
    @JvmStatic
    fun onShortcutAdded() = LogUtils.d("PageStats", "shortcut added")

    @JvmStatic
    fun onShortcutDenied() = LogUtils.d("PageStats", "shortcut denied")

    @JvmStatic
    fun savePages(home: String, content: String) = LogUtils.d("PageStats", "pages $home $content")

    @JvmStatic
    fun recordActivityIds(home: String, detail: String) = LogUtils.d("PageStats", "activity ids $home $detail")
}
