// Stand-in for the ad SDK's request parameters (the SDK can't be had here): where a banner goes.
package unnamed;

import android.view.ViewGroup;

public class AdParams {
    private ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }
}
