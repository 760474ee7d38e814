/*
 * Plays a two-stage junk-clean animation: a scanning Lottie with a shrinking size counter and a
 * background gradient, then a finished Lottie. startJunkClean picks the size to show, starts a
 * value animator, the gradient and the scan Lottie, and schedules a runnable after ten seconds.
 * When the scan Lottie ends, showFinishedState hides the scan views, shows the finished layout and
 * plays the finish animation, scheduling another runnable two seconds later. Flags track which
 * Lottie is running so stopAnimations pauses only active ones, and all view lookups go through a
 * per-instance cache.
 */
package com.lorvaria.cleaner.wxclean.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout

import kotlin.random.Random

import unnamed.EnterAnimatorListener
import unnamed.GradientAnimator
import unnamed.HideScanAnimRunnable
import unnamed.LottieLoader
import unnamed.ScanFinishedRunnable
import unnamed.SizeFormatter
import unnamed.SizeUpdateListener
import unnamed.StringDecoder
import unnamed.TaskRunner

class WxJunkCleanLottieView constructor(
    context: Context,
    attr: AttributeSet
) :
    LinearLayout(context, attr) {
    internal var enterCallback: EnterCallback? = null
    private var junkAnimating = false // lottie_view_junk_clean 是否正在播放动画
    /**
     * Internal so helper listeners outside this class can update it; showFinishedState clears it
     * before starting the finish animation.
     */
    internal var finishAnimating = false
    /**
     * Reset at each startJunkClean and set at the first scan end, so showFinishedState runs once
     * per run.
     */
    private var cleanFinished = false
    /**
     * Maps view id to the view found on first lookup, avoiding repeated findViewById calls.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_wx_junk_clean_lottie_layout_new, this, true)
    }

    interface EnterCallback {
        fun onEnter(size: String, unit:String)
    }

    fun startJunkClean(size:String, unit:String) {
        cleanFinished = false
        if (size == StringDecoder.decode("")){
            // Picks 2000 to 5000 MiB inclusive; for example 3000 gives 3000 * 1048576 =
            // 3,145,728,000 bytes, which SizeFormatter splits into a value and unit pair.
            val randomSize = (2000..5000).random(Random.Default) * 1024 * 1024L
            val sizeUnit = SizeFormatter.formatSize(randomSize)

            mLottieSize = sizeUnit.first
            mLottieSizeUnit = sizeUnit.second
        }else {
            mLottieSize = size
            mLottieSizeUnit = unit
        }

        // Counts from 800 down to 0 over three seconds, slowing near the end; SizeUpdateListener
        // receives each frame with this view.
        val angle = 800f
        val animator1 = ValueAnimator.ofFloat(angle, 0f)
        animator1.interpolator = DecelerateInterpolator()
        animator1.addUpdateListener(SizeUpdateListener(this))
        animator1.duration = 3000
        animator1.start()

        // The dark-to-light color animation on the container runs for the same three seconds as
        // the counter.
        GradientAnimator.animateColors(
            findViewCached<GradientDrawableConstraintLayout>(R.id.layout_lottie_junk_clean)!!.getJunkCleanDarkColor(),
            findViewCached<GradientDrawableConstraintLayout>(R.id.layout_lottie_junk_clean)!!.getJunkCleanLightColor(),
            findViewCached<GradientDrawableConstraintLayout>(R.id.layout_lottie_junk_clean)!!,
            3000L
        )
        val junkCleanView = findViewCached<LottieAnimationView>(R.id.lottie_view_junk_clean)
        junkCleanView?.let {
            // Cleared before play; the listener sets it true once the Lottie actually starts.
            junkAnimating = false
            LottieLoader.play(it, StringDecoder.decode(""))
            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    junkAnimating = true
                }

                override fun onAnimationEnd(animation: Animator?) {
                    junkAnimating = false
                    if (!cleanFinished) {
                        cleanFinished = true
                        showFinishedState(this@WxJunkCleanLottieView)
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
        }

        // Scheduled on the main thread ten seconds after starting, independent of when the scan
        // Lottie ends.
        TaskRunner.runOnMainDelayed(ScanFinishedRunnable(this), 10000L)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0

        private const val SCAN_FINISHED_JUNK_DELAY: Long = 2000

        /**
         * Uses non-null assertions for most views, so the layout must contain these ids or this
         * throws; the finished container alone is optional.
         */
        fun showFinishedState(groupLottieView: WxJunkCleanLottieView) {
            val tvFreeSize = groupLottieView.findViewCached<TextView>(R.id.group_tv_free_size)
            tvFreeSize!!.visibility = View.GONE
            val tvunit = groupLottieView.findViewCached<TextView>(R.id.group_tv_unit)
            tvunit!!.visibility = View.GONE
            val tvToast = groupLottieView.findViewCached<TextView>(R.id.tvToast)
            tvToast!!.visibility = View.GONE
            val lottieView =
                groupLottieView.findViewCached<LottieAnimationView>(R.id.lottie_view_junk_clean)
            lottieView!!.visibility = View.GONE
            val layout =
                groupLottieView.findViewCached<LinearLayout>(R.id.ll_junk_clean_finished)
            layout?.visibility = View.VISIBLE
            val finishedLottieView =
                groupLottieView.findViewCached<LottieAnimationView>(R.id.lottie_view_junk_clean_finish)!!
            finishedLottieView.visibility = View.VISIBLE
            // Cancelling first stops any earlier run of the finish Lottie before it is played
            // again.
            finishedLottieView.cancelAnimation()
            groupLottieView.finishAnimating = false
            LottieLoader.play(finishedLottieView, StringDecoder.decode(""))
            finishedLottieView.addAnimatorListener(EnterAnimatorListener(groupLottieView))
            val hideScanAnim = HideScanAnimRunnable(groupLottieView)
            TaskRunner.runOnMainDelayed(
                hideScanAnim,
                SCAN_FINISHED_JUNK_DELAY
            )
        }
    }

    var mLottieSize: String = ""

    var mLottieSizeUnit: String = ""

    /**
     * Pauses rather than cancels, and only the Lottie whose flag says it is playing.
     */
    fun stopAnimations() {
        if (junkAnimating) {
            val junkCleanView = findViewCached<LottieAnimationView>(R.id.lottie_view_junk_clean)
            junkCleanView?.pauseAnimation()
        }

        if (finishAnimating) {
            val junkCleanFinishView = findViewCached<LottieAnimationView>(R.id.lottie_view_junk_clean_finish)
            junkCleanFinishView?.pauseAnimation()
        }
    }

    fun setEnterCallback(enterCallback: EnterCallback?) {
        this.enterCallback = enterCallback
    }

    /**
     * Views not found are not cached, so a missing id is searched again on each call; the cast is
     * unchecked, so T must match the view's real type.
     */
    fun <T : View?> findViewCached(layoutId: Int): T? {
        val map = viewCache
        val view = (map[layoutId] ?: (findViewById<View>(layoutId)?.also {
            map[layoutId] = it
        })) as T?

        return view
    }

}
