/*
 * Decides whether the terms dialog is needed and builds its text from string resources.
 * AgreementResultHandler sets the answered flag, which ends the asking. getBusinessPrivacyConfig()
 * reads the Application from CommonApp, so it must run after the application is stored there.
 */
package com.velratix.agreement.dialog;

import android.content.Context;

import com.lorvaria.base.CommonApp;
import com.renvolia.gtswhich.R;

import unnamed.PrefsUtil;

public final class CheckShowBusinessPrivacyUtil {
    public static final String KEY_AGREEMENT_ANSWERED = "KEY_AGREEMENT_ANSWERED";

    /** The agreement is asked for until it has been answered once. */
    public static boolean isShowBusinessPrivacy() {
        return !PrefsUtil.getBoolean(KEY_AGREEMENT_ANSWERED, false);
    }

    public static Config getBusinessPrivacyConfig() {
        Context context = CommonApp.getInstance().getApplication();
        return new Config(context.getString(R.string.privacy_title), context.getString(R.string.privacy_text));
    }

    /**
     * Immutable pair of title and text handed to AgreementDialog.
     */
    public static final class Config {
        public final String title;
        public final String text;

        public Config(String title, String text) {
            this.title = title;
            this.text = text;
        }
    }
}
