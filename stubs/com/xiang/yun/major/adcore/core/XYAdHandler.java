// Stand-in for the ad SDK (an outside service that can't be had here): loads at once and shows a plain
// "AD" placeholder in the banner container, or answers closed where there is none. No network, no real ads.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import unnamed.AdErrorInfo;
import unnamed.AdParams;
import unnamed.SimpleAdListener;

public class XYAdHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final XYAdRequest request;
    private final AdParams params;
    private final SimpleAdListener listener;
    private boolean destroyed;

    public XYAdHandler(Activity activity, XYAdRequest request, AdParams params, SimpleAdListener listener) {
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        answer(listener::onAdLoaded);
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            answer(() -> listener.onAdShowFailed(new AdErrorInfo("no activity to show " + request.getPosition() + " in")));
            return;
        }
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            answer(listener::onAdClosed);
            return;
        }
        TextView placeholder = new TextView(activity);
        placeholder.setText("AD");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        container.removeAllViews();
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void destroy() {
        destroyed = true;
    }

    private void answer(Runnable callback) {
        main.post(() -> {
            if (!destroyed && listener != null) {
                callback.run();
            }
        });
    }
}
