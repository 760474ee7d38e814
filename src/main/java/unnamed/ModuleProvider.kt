/*
 * Singleton access to two launch helpers. StartupHelper reads a stored mode flag and logs the
 * launching intent. ShortcutHelper stores a hint image, checks for pinned shortcuts and asks the
 * launcher to pin one. ModuleProvider creates each helper once, when the object is first touched,
 * and hands out the same instances every time.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.lorvaria.base.utils.LogUtils
import com.renvolia.gtswhich.R

object ModuleProvider {
    private val startupHelper = StartupHelper()
    private val shortcutHelper = ShortcutHelper()

    @JvmStatic
    fun getInstance() = this

    fun getStartupHelper() = startupHelper

    fun getShortcutHelper() = shortcutHelper
}

class StartupHelper {
    /**
     * False unless a Boolean true is stored under KEY_VIP_TICKET_MODE.
     */
    fun isVipTicketMode() = PrefsUtil.getBoolean(KEY_VIP_TICKET_MODE, false)

    fun handleIntent(intent: Intent) = LogUtils.d("StartupHelper", "launched by $intent")

    companion object {
        const val KEY_VIP_TICKET_MODE = "KEY_VIP_TICKET_MODE"
    }
}

/** The app's launcher shortcut. */
class ShortcutHelper {
    fun setHintImage(image: String) = PrefsUtil.putString(KEY_SHORTCUT_HINT_IMAGE, image)

    /**
     * The short-circuit keeps ShortcutManager out of reach before Android 7.1, where it does not
     * exist; there the answer is always false.
     */
    fun hasShortcut(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
        context.getSystemService(ShortcutManager::class.java).pinnedShortcuts.isNotEmpty()

    /** Asks the launcher to pin the shortcut and opens the app's settings, where shortcuts may be allowed. */
    fun requestShortcut(activity: Activity, requestCode: Int) {
        val shortcut = ShortcutInfoCompat.Builder(activity, SHORTCUT_ID)
            .setShortLabel(activity.getString(R.string.app_name))
            .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_launcher))
            .setIntent(Intent(activity, activity.javaClass).setAction(Intent.ACTION_MAIN))
            .build()
        // The settings page below opens whether or not pinning is supported or accepted; the
        // caller learns that the page was left through its activity result with requestCode.
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null)
        activity.startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
            requestCode
        )
    }

    companion object {
        const val SHORTCUT_ID = "launcher"
        const val KEY_SHORTCUT_HINT_IMAGE = "KEY_SHORTCUT_HINT_IMAGE"
    }
}
