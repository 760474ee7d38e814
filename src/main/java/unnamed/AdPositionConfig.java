/*
 * Gives the interstitial ad position id from string resources; CommonApp must already hold the
 * Application.
 */
package unnamed;

import com.lorvaria.base.CommonApp;
import com.renvolia.gtswhich.R;

public final class AdPositionConfig {
    public static final AdPositionConfig instance = new AdPositionConfig();

    public String getInterstitialPosition() {
        return CommonApp.getInstance().getApplication().getString(R.string.ad_position_interstitial);
    }
}
