package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.animation.doOnEnd

/** A scan progress bar: startScan() runs it to the end, then the finish callback gets the ad position. */
class ScannerView(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {
    private var finishCallback: ScannerFinishCallback? = null

    fun setFinishCallback(callback: ScannerFinishCallback) {
        finishCallback = callback
    }

    fun startScan(position: String) {
        val animator = ObjectAnimator.ofInt(this, "progress", 0, max)
        animator.duration = 1500L
        animator.doOnEnd { finishCallback?.onScanFinished(position) }
        animator.start()
    }
}
