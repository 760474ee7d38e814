package unnamed

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtil {
    /** Dark status-bar icons on a light page when [dark], light icons otherwise. */
    @JvmStatic
    fun setDarkMode(activity: Activity, dark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
