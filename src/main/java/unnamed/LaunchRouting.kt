package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.base.utils.LogUtils
import com.renvolia.gtswhich.R

/** In review mode no splash runs: hands over to the main flow on the main thread. */
class StartupTask(private val callback: StartupFinishCallback) : Runnable {
    override fun run() {
        if (!AppConfig.isNormalMode()) {
            TaskRunner.runOnMainDelayed({ callback.onStartupFinished() }, 0L)
        }
    }
}

/** Keeps the id of the detail page that a launch intent is about to open. */
object DetailIdTracker {
    const val EXTRA_DETAIL_ID = "detail_id"

    fun update(intent: Intent) {
        val id = intent.getLongExtra(EXTRA_DETAIL_ID, -1L)
        if (id != -1L) {
            PrefsUtil.putLong(DetailPageConfig.KEY_DETAIL_PAGE_ID, id)
        }
    }
}

/** Opens the route that a push message carries. */
object PushRouter {
    fun attach(activity: Activity) = LogUtils.d("PushRouter", "attach ${activity.javaClass.simpleName}")

    fun handle(activity: Activity, path: String) {
        if (path.isNotEmpty()) {
            ARouter.getInstance().build(path).navigation(activity)
        }
    }
}

object CoinDialogManager {
    @JvmStatic
    fun getInstance() = this

    fun show() {
        val activity = ActivityStack.getTopActivity() ?: return
        AlertDialog.Builder(activity).setTitle(R.string.coin_dialog_title).setPositiveButton(android.R.string.ok, null).show()
    }
}
