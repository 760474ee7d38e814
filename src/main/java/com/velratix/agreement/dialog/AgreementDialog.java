/*
 * Shows the terms from a Config and turns the user's choice into one listener call. Back presses
 * and outside taps cannot cancel it, so one of the two buttons must close it.
 */
package com.velratix.agreement.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.renvolia.gtswhich.R;

/** Asks the user to agree to the terms; either button closes it and tells the listener. */
public class AgreementDialog extends Dialog {
    /**
     * Must be set before a button is tapped; a null listener makes the click handler throw
     * NullPointerException.
     */
    public OnAgreementListener listener;

    public AgreementDialog(Activity activity, CheckShowBusinessPrivacyUtil.Config config) {
        super(activity);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        ((TextView) findViewById(R.id.agreement_title)).setText(config.title);
        ((TextView) findViewById(R.id.agreement_text)).setText(config.text);
        findViewById(R.id.agreement_agree).setOnClickListener(v -> {
            // Dismissing first means the dialog is gone before the listener runs whatever comes
            // next.
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.agreement_decline).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    public interface OnAgreementListener {
        void onAgree();

        void onDisagree();
    }
}
