package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView
import java.util.Locale

/** Counts the shown junk size down to nothing while the animator runs. */
class SizeUpdateListener(private val view: WxJunkCleanLottieView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val total = view.mLottieSize.toDoubleOrNull() ?: 0.0
        val left = total * (1 - animation.animatedFraction)
        view.findViewCached<TextView>(R.id.group_tv_free_size)?.text =
            if (view.mLottieSize.contains('.')) String.format(Locale.US, "%.2f", left) else left.toLong().toString()
        view.findViewCached<TextView>(R.id.group_tv_unit)?.text = view.mLottieSizeUnit
    }
}

object GradientAnimator {
    /** Runs the layout's background colour from [from] to [to]. */
    @JvmStatic
    fun animateColors(from: Int, to: Int, layout: GradientDrawableConstraintLayout, duration: Long) {
        val animator = ValueAnimator.ofArgb(from, to)
        animator.duration = duration
        animator.addUpdateListener { layout.setBackgroundColor(it.animatedValue as Int) }
        animator.start()
    }
}

/** The scan's time-out: shows the finished state unless it already shows. */
class ScanFinishedRunnable(private val view: WxJunkCleanLottieView) : Runnable {
    override fun run() {
        if (view.findViewCached<LinearLayout>(R.id.ll_junk_clean_finished)?.visibility != View.VISIBLE) {
            WxJunkCleanLottieView.showFinishedState(view)
        }
    }
}

/** Follows the finish animation and, when it ends, hands the cleaned size to the view's EnterCallback. */
class EnterAnimatorListener(private val view: WxJunkCleanLottieView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.finishAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        view.finishAnimating = false
        view.enterCallback?.onEnter(view.mLottieSize, view.mLottieSizeUnit)
    }

    override fun onAnimationCancel(animation: Animator) {
        view.finishAnimating = false
    }

    override fun onAnimationRepeat(animation: Animator) {}
}

/** Hides the scan panel once the finished state has taken its place. */
class HideScanAnimRunnable(private val view: WxJunkCleanLottieView) : Runnable {
    override fun run() {
        view.findViewCached<View>(R.id.layout_lottie_junk_clean)?.visibility = View.GONE
    }
}
