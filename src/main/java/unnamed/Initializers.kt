/*
 * Start-up entry points: the SDK, stat, config-sync and plugin hooks and the three ready callbacks
 * each only write one debug log line. Only NonReviewInitializer and CommonInitializer run work,
 * and that work is the Runnables they are handed. Each getInstance returns the object itself, so
 * Java callers can chain on it.
 */
package unnamed

import android.app.Activity
import android.app.Application
import com.lorvaria.base.utils.LogUtils

object SdkInitializer {
    @JvmStatic
    fun init(app: Application) = LogUtils.d("SdkInitializer", "init ${app.packageName}")
}

object StatInitializer {
    @JvmStatic
    fun init() = LogUtils.d("StatInitializer", "init")
}

/** Start-up work outside review mode: the primary part now, the secondary part in the background. */
object NonReviewInitializer {
    @JvmStatic
    fun getInstance() = this

    fun init(primary: Runnable, secondary: Runnable) {
        primary.run()
        // secondary is submitted only after primary has returned, but init does not wait for it,
        // and it runs on a pool thread rather than the caller's.
        TaskRunner.runAsync(secondary)
    }
}

object CommonInitializer {
    @JvmStatic
    fun getInstance() = this

    fun init(callback: Runnable) = callback.run()
}

object PrimaryInitCallback : Runnable {
    override fun run() = LogUtils.d("PrimaryInitCallback", "ready")
}

object SecondaryInitCallback : Runnable {
    override fun run() = LogUtils.d("SecondaryInitCallback", "ready")
}

object CommonInitCallback : Runnable {
    override fun run() = LogUtils.d("CommonInitCallback", "ready")
}

object AppConfigSync {
    fun sync(app: Application) = LogUtils.d("AppConfigSync", "sync ${app.packageName}")
}

object PluginHelper {
    @JvmField
    val targetClass: Class<*> = PluginHelper::class.java

    @JvmStatic
    fun attach(activity: Activity) = LogUtils.d("PluginHelper", "attach ${activity.javaClass.simpleName}")
}
