/*
 * Hosts the mini WeChat-clean screen, reachable through the ARouter path shown, and inflates its
 * layout through the base class binding hook. On create it injects routed arguments, then reads
 * the source from the intent and sends a tracking event when it matches a decoded value, and
 * records the current time. Each resume checks an integer extra and may stop a named flow job.
 * Back presses are routed to a shared handler instead of the default finish.
 */
package com.lorvaria.cleaner.wxclean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.lorvaria.cleaner.databinding.ActivityWxCleanMiniLayoutNewBinding

import kotlin.jvm.JvmField

import unnamed.BackPressHandler
import unnamed.EventTracker
import unnamed.FlowJobController
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.TimeRecorder

/**
 * 微信清理迷你版
 */
@Route(path = "/wx/WxCleanMiniActivity")
class WxCleanMiniActivity : AbstractActivity<ViewBinding>() {
    /**
     * Filled by ARouter injection in onCreate, then overwritten from the intent extra read with a
     * decoded key.
     */
    @Autowired(name = "source")
    @JvmField
    var source: String = ""

    override fun finish() {
        super.finish()
    }

    override fun getBinding(layoutInflater: LayoutInflater): ViewBinding {
        return ActivityWxCleanMiniLayoutNewBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {

    }

    override fun onBackPressed() {
        BackPressHandler.handle(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate so the no-title feature is set before any content view
        // is attached, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        StatusBarUtil.setDarkMode(this, false)
        // The cast to nullable then toString means a missing extra yields the text "null" rather
        // than a null value, so source is never null.
        source = (intent.getStringExtra(StringDecoder.decode("")) as String?).toString()
        if (source == StringDecoder.decode("")) {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
        TimeRecorder.getInstance().recordTime(System.currentTimeMillis())
    }

    override fun onResume() {
        super.onResume()

        // The default of -1 means an absent extra never matches, so only an explicit 1 stops the
        // job.
        val stopFlowJob = intent.getIntExtra(StringDecoder.decode(""), -1)
        if (stopFlowJob == 1) {
            FlowJobController.stop(StringDecoder.decode(""))
        }
    }
}
