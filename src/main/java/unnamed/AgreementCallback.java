package unnamed;

import android.app.Activity;

/** The start of the agreement flow: ask when it was never answered, else go on with the stored answer. */
public abstract class AgreementCallback {
    public abstract boolean shouldShowAgreement();

    public abstract void showAgreementDialog(AgreementResult callBack);

    public abstract void onAgreed(boolean review);

    public abstract void loadAd();

    public void start(Activity activity) {
        if (shouldShowAgreement()) {
            showAgreementDialog(new AgreementResultHandler(this));
        } else {
            onAgreed(PrefsUtil.getBoolean("key_review_model", false));
        }
        loadAd();
    }
}
