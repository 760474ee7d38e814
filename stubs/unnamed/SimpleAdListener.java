// Stand-in for the ad SDK's listener type (the SDK can't be had here): every callback does nothing.
package unnamed;

public class SimpleAdListener {
    public void onAdLoaded() {}

    public void onAdFailed(String msg) {}

    public void onAdShowFailed(AdErrorInfo errorInfo) {}

    public void onAdClosed() {}

    public void onVideoFinish() {}
}
