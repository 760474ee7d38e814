/*
 * Runs a home guide screen that pages through five feature banners and may show banner, feed or
 * guide ads before it closes itself. initView picks one of three paths from stored preferences: a
 * scanner view, a delayed task plus banner ad, or an immediate finish. onResume then moves the
 * pager to the first feature not used within adIntervalMillis, or finishes if every feature was
 * used. Banner clicks go through onBannerClick into handleTarget, which tracks an event and routes
 * with ARouter, sometimes after permissions or an ad. The companion flag isGuideActive is shared
 * state that is set while the screen exists and cleared in finish().
 */
package com.lorvaria.home.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.lorvaria.cleaner.adapter.HomeBannerAdapter
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityHomeGuide2Binding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.ActivityStack
import unnamed.AdCloseButtonListener
import unnamed.AdEnvironment
import unnamed.AdErrorInfo
import unnamed.AdParams
import unnamed.AdSwitch
import unnamed.AppConfig
import unnamed.BannerItem
import unnamed.BannerStateObserver
import unnamed.CloseButtonListener
import unnamed.ContentClickListener
import unnamed.DelayedGuideTask
import unnamed.EventChannel
import unnamed.EventTracker
import unnamed.FeedAdState
import unnamed.GuideEventObserver
import unnamed.LottieLoader
import unnamed.OrientationCompat
import unnamed.PageUsageRecord
import unnamed.PermissionRequester
import unnamed.PermissionResultConsumer
import unnamed.PrefsUtil
import unnamed.RetentionAdListener
import unnamed.ScannerFinishCallback
import unnamed.SimpleAdListener
import unnamed.SpTableProvider
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.TaskRunner
import unnamed.TimeUtils

/**
 * The activity is also the adapter's click listener, so taps on the pager items arrive in
 * onBannerClick.
 */
class HomeFeedAdGuideActivity2 : AbstractActivity<ActivityHomeGuide2Binding>(), HomeBannerAdapter.OnBannerClickListener {

    /**
     * Built in initView when no ready banner ad exists. finish() destroys it and sets it to null.
     */
    @JvmField
    var bannerAdHandler: XYAdHandler? = null

    // 跟踪横幅广告是否已准备好
    @JvmField
    var isBannerAdReady = false

    /**
     * Created only on the user-group path of handleTarget and destroyed in finish().
     */
    @JvmField
    var guideAdHandler: XYAdHandler? = null

    /**
     * Each loadFeedAd call assigns a new handler here. finish() destroys whichever handler is
     * current.
     */
    @JvmField
    var feedAdHandler: XYAdHandler? = null

    /**
     * There are five pages. The indicator cases and the page-time checks in initView and onResume
     * assume exactly positions 0 to 4, so adding an item needs matching cases there.
     */
    @JvmField
    val bannerItems: ArrayList<BannerItem> = arrayListOf(BannerItem(1), BannerItem(0), BannerItem(3), BannerItem(2), BannerItem(5))

    /**
     * The adapter is built with the field initializers, before initView runs. Its loop is started
     * in initView and stopped in onResume and finish().
     */
    @JvmField
    val bannerAdapter = HomeBannerAdapter(bannerItems, this@HomeFeedAdGuideActivity2)

    // 2小时间隔
    @JvmField
    var adIntervalMillis: Long = 2 * 60 * 60 * 1000L

    /**
     * Spread into PermissionRequester.request in handleTarget.
     */
    @JvmField
    val permissionNames = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    @SuppressLint("")
    override fun initView() {
        // Set again here even though getBinding already set it during inflation.
        Companion.isGuideActive = true
        StatusBarUtil.setDarkMode(this, false)
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        binding.ivClose.setOnClickListener(CloseButtonListener(this))
        // Only normal mode shows the banner pager. The ad checks below run in both modes.
        if (AppConfig.isNormalMode()) {
            binding.constraintLayout3.setVisibility(View.VISIBLE)
            binding.constraintLayout3.setOnClickListener(ContentClickListener.INSTANCE)
            binding.ivAdClose.setOnClickListener(AdCloseButtonListener(this))
            binding.hbHomeTop.setAdapter(bannerAdapter)
            // The finger animation starts visible. The page callback then hides or shows it per
            // page.
            setLottieAnimating(true)
            bannerAdapter.startLoop()

            // Keeps the five indicator radio buttons in step with the pager. A position outside 0
            // to 4 leaves the indicator unchanged.
            binding.hbHomeTop.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    when (position) {
                        0 -> getBinding(this@HomeFeedAdGuideActivity2).rgIndicator.check(R.id.rb_indicator1)
                        1 -> getBinding(this@HomeFeedAdGuideActivity2).rgIndicator.check(R.id.rb_indicator2)
                        2 -> getBinding(this@HomeFeedAdGuideActivity2).rgIndicator.check(R.id.rb_indicator3)
                        3 -> getBinding(this@HomeFeedAdGuideActivity2).rgIndicator.check(R.id.rb_indicator4)
                        4 -> getBinding(this@HomeFeedAdGuideActivity2).rgIndicator.check(R.id.rb_indicator5)
                    }

                    // 当前页的功能超过间隔未使用时显示手势动画
                    when {
                        // A branch can match only when its position equals the selected one, so
                        // the finger shows only if the current page's own usage time has expired.
                        // Example: position 2 with a third-page time of 0 makes the animation
                        // visible.
                        isIntervalExpired(PageUsageRecord.getInstance().getFirstPageTime(), getAdIntervalMillis(this@HomeFeedAdGuideActivity2)) && position == 0 -> {
                            applyLottieVisibility(this@HomeFeedAdGuideActivity2, true)
                        }
                        isIntervalExpired(PageUsageRecord.getInstance().getSecondPageTime(), getAdIntervalMillis(this@HomeFeedAdGuideActivity2)) && position == 1 -> {
                            applyLottieVisibility(this@HomeFeedAdGuideActivity2, true)
                        }
                        isIntervalExpired(PageUsageRecord.getInstance().getThirdPageTime(), getAdIntervalMillis(this@HomeFeedAdGuideActivity2)) && position == 2 -> {
                            applyLottieVisibility(this@HomeFeedAdGuideActivity2, true)
                        }
                        isIntervalExpired(PageUsageRecord.getInstance().getFourthPageTime(), getAdIntervalMillis(this@HomeFeedAdGuideActivity2)) && position == 3 -> {
                            applyLottieVisibility(this@HomeFeedAdGuideActivity2, true)
                        }
                        isIntervalExpired(PageUsageRecord.getInstance().getFifthPageTime(), getAdIntervalMillis(this@HomeFeedAdGuideActivity2)) && position == 4 -> {
                            applyLottieVisibility(this@HomeFeedAdGuideActivity2, true)
                        }
                        else -> {
                            applyLottieVisibility(this@HomeFeedAdGuideActivity2, false)
                        }
                    }
                }
            })
        } else {
            // Hiding the content does not end the screen here. The preference checks below decide
            // whether it finishes.
            binding.constraintLayout3.setVisibility(View.GONE)
        }

        // First path: the stored timestamp falls on today's date and the flag is still true. The
        // flag is written false afterwards, so this path runs at most once while the date matches.
        if (TimeUtils.isSameDay(PrefsUtil.getLong(StringDecoder.decode("")), System.currentTimeMillis()) && PrefsUtil.getBoolean(StringDecoder.decode(""), true)) {
            if (!AdEnvironment.isRestricted(this) && !AdSwitch.isClosed()) {
                binding.sSV.setFinishCallback(ScannerFinishCallback(this))
                val scanner = binding.sSV
                val isUserGroup = PrefsUtil.getBoolean("KEY_GET_USER_GROUP", false)
                // The scanner's ad position depends on KEY_GET_USER_GROUP.
                val adPosition = if (isUserGroup) "30062" else "30037"
                scanner.startScan(adPosition)
                PrefsUtil.putBoolean(StringDecoder.decode(""), false)
            } else {
                finish()
            }
        } else if (PrefsUtil.getInt(StringDecoder.decode(""), 0) >= 3 && PrefsUtil.getBoolean(StringDecoder.decode(""), true)) {
            if (!AdEnvironment.isRestricted(this) && !AdSwitch.isClosed()) {
                // When this inner flag is false, non-normal mode finishes and normal mode stays
                // open without loading an ad.
                if (!PrefsUtil.getBoolean(StringDecoder.decode(""), true)) {
                    if (!AppConfig.isNormalMode()) {
                        finish()
                    }
                } else {
                    // The task runs 8000 ms (8 s) later, whichever ad branch below is taken.
                    TaskRunner.runOnMainDelayed(DelayedGuideTask(this), 8000L)
                    // A handler that is ready is shown in clAdView at once and the flag is
                    // cleared. Otherwise the ready flag is reset and a new handler loads into
                    // flFeedAd.
                    if (isBannerAdReady && bannerAdHandler != null) {
                        binding.clAdView.setVisibility(View.VISIBLE)
                        bannerAdHandler?.show(this)
                        PrefsUtil.putBoolean(StringDecoder.decode(""), false)
                    } else {
                        isBannerAdReady = false // 重置标志
                        val adParams = AdParams()
                        adParams.setBannerContainer(binding.flFeedAd)
                        bannerAdHandler = XYAdHandler(this, XYAdRequest(StringDecoder.decode("")), adParams, RetentionAdListener(this, false))
                        bannerAdHandler?.load()
                    }
                }
            } else {
                finish()
            }
        } else if (!AppConfig.isNormalMode()) {
            finish()
        }
    }

    /**
     * The two observers are registered only in normal mode, the same mode that shows the pager.
     */
    override fun initData() {
        if (AppConfig.isNormalMode()) {
            EventChannel.observe(StringDecoder.decode(""), this, GuideEventObserver(this))
            EventChannel.observe(StringDecoder.decode(""), this, BannerStateObserver(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the status-bar setup precedes the base class's
        // creation and view setup.
        StatusBarUtil.onPreCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.onActivityResumed(this)
        if (AppConfig.isNormalMode()) {
            when {
                // Item 2 is updated when the first page's feature is expired, otherwise item 4 is
                // updated.
                isIntervalExpired(PageUsageRecord.getInstance().getFirstPageTime(), adIntervalMillis) -> {
                    bannerAdapter.updateItem(2, StringDecoder.decode(""), StringDecoder.decode(""))
                }
                else -> {
                    bannerAdapter.updateItem(4, StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }

            when {
                // The first expired page in order wins. Example: pages 0 and 1 were used an hour
                // ago but page 2 was never used (time 0), so the pager jumps to item 2.
                isIntervalExpired(PageUsageRecord.getInstance().getFirstPageTime(), adIntervalMillis) -> {
                    binding.hbHomeTop.setCurrentItem(0)
                }

                isIntervalExpired(PageUsageRecord.getInstance().getSecondPageTime(), adIntervalMillis) -> {
                    binding.hbHomeTop.setCurrentItem(1)
                }

                isIntervalExpired(PageUsageRecord.getInstance().getThirdPageTime(), adIntervalMillis) -> {
                    binding.hbHomeTop.setCurrentItem(2)
                }

                isIntervalExpired(PageUsageRecord.getInstance().getFourthPageTime(), adIntervalMillis) -> {
                    binding.hbHomeTop.setCurrentItem(3)
                }

                isIntervalExpired(PageUsageRecord.getInstance().getFifthPageTime(), adIntervalMillis) -> {
                    binding.hbHomeTop.setCurrentItem(4)
                }
                else -> {
                    // 所有功能都在间隔内使用过，关闭引导页
                    Companion.isGuideActive = false
                    // finish() also clears the flag and stops the loop, so these steps are
                    // repeated there.
                    bannerAdapter.stopLoop()
                    finish()
                }
            }
        }
    }

    fun loadFeedAd(posId: String) {
        // finish() destroys the handlers, so a closing or destroyed activity must not create a new
        // one.
        if (isFinishing || isDestroyed) {
            return
        }
        // The same restriction and ad-switch checks as initView apply.
        if (AdEnvironment.isRestricted(this) || AdSwitch.isClosed()) {
            return
        }
        feedAdHandler = XYAdHandler(this, XYAdRequest(posId), AdParams(), object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // This reads the field rather than a captured handler. If finish() has already
                // nulled it, the loaded ad is never shown.
                feedAdHandler?.let {
                    it.show(this@HomeFeedAdGuideActivity2)
                    // FeedAdState.shown is set only for one specific position id. Other ids show
                    // the ad without recording it.
                    if (posId == StringDecoder.decode("")) {
                        FeedAdState.shown = true
                    }
                }
            }
        })
        feedAdHandler?.load()
    }

    /**
     * Passing true plays the finger Lottie, and false hides it and cancels it so it does not keep
     * animating unseen.
     */
    fun setLottieAnimating(isVisible: Boolean) {
        if (isVisible) {
            binding.lavFinger.setVisibility(View.VISIBLE)
            LottieLoader.play(binding.lavFinger, StringDecoder.decode(""))
        } else {
            binding.lavFinger.setVisibility(View.GONE)
            binding.lavFinger.cancelAnimation()
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityHomeGuide2Binding {
        // Inflation happens before initView, so the flag is already true while the layout is being
        // set up.
        Companion.isGuideActive = true
        return ActivityHomeGuide2Binding.inflate(inflater)
    }

    /**
     * super.finish() comes first, then the preference write, the flag, the banner loop and all
     * three ad handlers are cleared. Each handler is nulled after destroy, so a repeated finish()
     * skips it.
     */
    override fun finish() {
        super.finish()
        // This runs on every finish, including the early finish() calls in initView and onResume.
        SpTableProvider.obtain("sp_table_config", "name", "sp_table_config").putBoolean("KEY_HOME_FEED_AD_GUIDE_SHOW_FIRST", false)
        Companion.isGuideActive = false

        bannerAdapter.stopLoop()

        feedAdHandler?.let {
            it.destroy()
            feedAdHandler = null
        }
        bannerAdHandler?.let {
            it.destroy()
            bannerAdHandler = null
        }
        guideAdHandler?.let {
            it.destroy()
            guideAdHandler = null
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Android 8.0 (API 26) throws when a translucent or floating activity requests a fixed
        // orientation, so the request is dropped only on that version.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT && OrientationCompat.Companion.isTranslucentOrFloating(this)) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * A time of 0 means never used and counts as expired. Otherwise the elapsed time must be
     * strictly greater than the interval. Example: used 3 h ago gives 10,800,000 > 7,200,000, so
     * it is expired; exactly 7,200,000 ms ago is not.
     */
    fun isIntervalExpired(lastShowTime: Long, interval: Long): Boolean {
        return lastShowTime == 0L || System.currentTimeMillis() - lastShowTime > interval
    }

    // 横幅条目点击回调
    override fun onBannerClick(i: Int) {
        // A tap hides the finger hint before routing.
        if (binding.lavFinger.visibility == View.VISIBLE) {
            binding.lavFinger.setVisibility(View.GONE)
        }

        // 首先获取对应的路由
        val bannerId = when (i) {
            // Only the values 0, 1, 2, 3 and 5 map to a route. Any other value yields an empty
            // route and the click does nothing further.
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> ""
        }

        // 处理banner点击
        if (bannerId.isNotEmpty()) {
            handleTarget(bannerId)
        }
    }

    /**
     * 统一处理点击事件，收敛所有场景的跳转和埋点逻辑
     */
    fun handleTarget(bannerId: String) {
        // 从路由到埋点事件的映射
        val eventId = when (bannerId) {
            // An unmatched route leaves eventId empty, and then no event is tracked below.
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }

        // For this route, while the first page's feature is still within the interval, permissions
        // are requested and an event is tracked. This branch does not navigate.
        if (bannerId == StringDecoder.decode("") && !isIntervalExpired(PageUsageRecord.getInstance().getFirstPageTime(), adIntervalMillis)) {
            // 先申请权限
            val permissionRequester = PermissionRequester(this)
            permissionRequester.request(*permissionNames).subscribe(PermissionResultConsumer(this))
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        } else {
            if (eventId.isNotEmpty()) {
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), eventId)
            }

            // Only this route may show an ad before navigating. Every other route navigates at
            // once.
            if (bannerId == StringDecoder.decode("")) {
                // 特定用户组先展示广告再跳转
                if (SpTableProvider.obtain("sp_table_config", "name", "sp_table_config").getBoolean("KEY_GET_USER_GROUP", false)) {
                    // The ad is attached to whatever activity is on top of the stack, not
                    // necessarily this one.
                    guideAdHandler = XYAdHandler(ActivityStack.getTopActivity(), XYAdRequest(StringDecoder.decode("")), AdParams(), object : SimpleAdListener() {
                        // 视频播完再关闭时两个回调都会到，只跳转一次
                        private var navigated = false

                        override fun onVideoFinish() {
                            super.onVideoFinish()
                            if (!navigated) ARouter.getInstance().build(bannerId).navigation()
                            navigated = true
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            if (!navigated) ARouter.getInstance().build(bannerId).navigation()
                            navigated = true
                        }

                        // A load failure hides the loading overlay and navigates without checking
                        // navigated.
                        override fun onAdFailed(msg: String?) {
                            setAdVisible(false)
                            ARouter.getInstance().build(bannerId).navigation()
                        }

                        // The overlay is removed before showing, so it does not sit over the ad.
                        override fun onAdLoaded() {
                            setAdVisible(false)
                            guideAdHandler?.show(ActivityStack.getTopActivity())
                        }

                        override fun onAdShowFailed(errorInfo: AdErrorInfo?) {
                            super.onAdShowFailed(errorInfo)
                            ARouter.getInstance().build(bannerId).navigation()
                        }
                    })
                    // The overlay shown next stays up until onAdLoaded or onAdFailed hides it.
                    guideAdHandler!!.load()
                    setAdVisible(true)
                } else {
                    ARouter.getInstance().build(bannerId).navigation()
                }
            } else {
                ARouter.getInstance().build(bannerId).navigation()
            }
        }
    }

    /**
     * Back does nothing, so the screen leaves only through finish() calls.
     */
    override fun onBackPressed() {
    }

    /**
     * Hiding also removes animator listeners, so none remain attached to lavNewLoading after it is
     * hidden.
     */
    fun setAdVisible(visible: Boolean) {
        if (visible) {
            binding.clLoading.setVisibility(View.VISIBLE)
            LottieLoader.play(binding.lavNewLoading, StringDecoder.decode(""))
        } else {
            binding.clLoading.setVisibility(View.GONE)
            binding.lavNewLoading.cancelAnimation()
            binding.lavNewLoading.removeAllAnimatorListeners()
        }
    }

    /**
     * These static helpers let the page callback and other classes reach instance members.
     * isGuideActive is process-wide and is not reset when the activity is destroyed without
     * finish().
     */
    companion object {
        @JvmField
        var isGuideActive = false // 标记引导页是否在显示中

        /**
         * 获取引导页广告显示间隔时间
         */
        @JvmStatic
        fun getAdIntervalMillis(activity: HomeFeedAdGuideActivity2): Long {
            return activity.adIntervalMillis
        }

        /**
         * 应用Lottie动画可见性
         */
        @JvmStatic
        fun applyLottieVisibility(activity: HomeFeedAdGuideActivity2, visible: Boolean) {
            activity.setLottieAnimating(visible)
        }

        /**
         * 获取视图绑定
         */
        @JvmStatic
        fun getBinding(activity: HomeFeedAdGuideActivity2): ActivityHomeGuide2Binding {
            // Used by the page callback to reach the indicator group.
            return activity.binding
        }

        /**
         * 检查引导页是否处于活动状态
         * @return 如果引导页活跃则为true，否则为false
         */
        @JvmStatic
        fun isGuideActiveFlag(): Boolean {
            return isGuideActive
        }

        /**
         * 检查引导页是否处于活动状态
         * @return 如果引导页活跃则为true，否则为false
         */
        @JvmStatic
        fun checkGuideActive(): Boolean {
            // Returns the same flag as isGuideActiveFlag.
            return isGuideActiveFlag()
        }
    }
}
