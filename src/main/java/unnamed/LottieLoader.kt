package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.lorvaria.base.utils.LogUtils

object LottieLoader {
    /** Plays the asset [name], or the view's own animation when [name] is empty; a failed load is only logged. */
    @JvmStatic
    fun play(view: LottieAnimationView, name: String) {
        view.setFailureListener { LogUtils.d("LottieLoader", "cannot load $name: $it") }
        if (name.isNotEmpty()) {
            view.setAnimation(name)
        }
        view.playAnimation()
    }
}
