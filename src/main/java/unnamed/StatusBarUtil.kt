package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtil {
    /** Dark status-bar icons on a light page when [dark], light icons otherwise. */
    @JvmStatic
    fun setDarkMode(activity: Activity, dark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }

    /** Before the content is set: the page draws under a transparent status bar. */
    @JvmStatic
    fun onPreCreate(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Some systems reset the status bar when a page comes back: make it transparent again. */
    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
