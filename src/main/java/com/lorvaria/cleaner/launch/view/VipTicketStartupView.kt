package com.lorvaria.cleaner.launch.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.StartupFinishCallback

/** The splash of the VIP ticket mode: it shows no splash ad, so start-up is over as soon as it starts. */
class VipTicketStartupView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var finishCallback: StartupFinishCallback? = null

    fun setFinishCallback(callback: StartupFinishCallback) {
        finishCallback = callback
    }

    fun start() {
        finishCallback?.onStartupFinished()
    }
}
