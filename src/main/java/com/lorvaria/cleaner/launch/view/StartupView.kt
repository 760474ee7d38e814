/*
 * Runs the splash step of start-up. With ads closed it finishes at once. Otherwise it loads the
 * splash ad into this view, then finishes SPLASH_MILLIS after showing it, or at once if loading
 * fails.
 */
package com.lorvaria.cleaner.launch.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lorvaria.cleaner.R
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdParams
import unnamed.AdSwitch
import unnamed.SimpleAdListener
import unnamed.StartupFinishCallback
import unnamed.TaskRunner

/** The splash: shows the splash ad in itself for a moment, then tells the callback that start-up is over. */
class StartupView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var finishCallback: StartupFinishCallback? = null

    /**
     * The callback is read only when an outcome fires, so it must be set before then or the end of
     * start-up goes unreported.
     */
    fun setFinishCallback(callback: StartupFinishCallback) {
        finishCallback = callback
    }

    fun start() {
        if (AdSwitch.isClosed()) {
            finishCallback?.onStartupFinished()
            return
        }
        // The view must be inflated with an Activity context; any other context makes this cast
        // throw.
        val activity = context as Activity
        val params = AdParams()
        // The ad is drawn into this view itself.
        params.setBannerContainer(this)
        // Declared before the listener so onAdLoaded can show through the same handler; it is
        // assigned before load() runs.
        var handler: XYAdHandler? = null
        handler = XYAdHandler(activity, XYAdRequest(context.getString(R.string.ad_position_splash)), params,
            object : SimpleAdListener() {
                override fun onAdLoaded() {
                    handler?.show(activity)
                    // With SPLASH_MILLIS at 2000, the ad stays up 2 seconds before start-up ends.
                    TaskRunner.runOnMainDelayed({ finishCallback?.onStartupFinished() }, SPLASH_MILLIS)
                }

                override fun onAdFailed(msg: String?) {
                    finishCallback?.onStartupFinished()
                }
            })
        handler.load()
    }

    companion object {
        const val SPLASH_MILLIS = 2000L
    }
}
