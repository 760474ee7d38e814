package unnamed;

import com.velratix.agreement.dialog.CheckShowBusinessPrivacyUtil;

/** The user's answer to the agreement: it is kept, and declining means review mode. */
public class AgreementResultHandler implements AgreementResult {
    private final AgreementCallback callback;

    public AgreementResultHandler(AgreementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean agreed) {
        PrefsUtil.putBoolean(CheckShowBusinessPrivacyUtil.KEY_AGREEMENT_ANSWERED, true);
        callback.onAgreed(!agreed);
    }
}
