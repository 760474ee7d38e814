package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.lorvaria.home.activity.HomeFeedAdGuideActivity2

/** When the guide's scan ends, its feed ad is loaded for the scanned position. */
class ScannerFinishCallback(private val activity: HomeFeedAdGuideActivity2) {
    fun onScanFinished(position: String) = activity.loadFeedAd(position)
}

/** Shows the ad's close button some time after the ad. */
class DelayedGuideTask(private val activity: HomeFeedAdGuideActivity2) : Runnable {
    override fun run() {
        activity.binding.ivAdClose.visibility = View.VISIBLE
    }
}

/** The guide's banner ad: ready when loaded, and shown at once unless only preloaded. */
class RetentionAdListener(private val activity: HomeFeedAdGuideActivity2, private val preload: Boolean) :
    SimpleAdListener() {
    override fun onAdLoaded() {
        activity.isBannerAdReady = true
        if (!preload) {
            activity.binding.clAdView.visibility = View.VISIBLE
            activity.bannerAdHandler?.show(activity)
        }
    }

    override fun onAdFailed(msg: String?) {
        activity.binding.clAdView.visibility = View.GONE
    }
}

class GuideEventObserver(private val activity: HomeFeedAdGuideActivity2) : Observer<Any?> {
    override fun onChanged(value: Any?) = activity.finish()
}

class BannerStateObserver(private val activity: HomeFeedAdGuideActivity2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.isBannerAdReady = value == true
    }
}

class CloseButtonListener(private val activity: HomeFeedAdGuideActivity2) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}

/** Closes the guide's banner ad. */
class AdCloseButtonListener(private val activity: HomeFeedAdGuideActivity2) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.clAdView.visibility = View.GONE
        activity.bannerAdHandler?.destroy()
        activity.bannerAdHandler = null
    }
}

/** Gets whether the guide's permissions were all granted; with them the user goes on and the guide closes. */
class PermissionResultConsumer(private val activity: HomeFeedAdGuideActivity2) {
    fun accept(granted: Boolean) {
        EventTracker.track("permission", "granted", granted.toString(), "", "")
        if (granted) {
            activity.finish()
        }
    }
}
