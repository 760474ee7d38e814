/*
 * Holds the views of the activity_home_guide2 layout, each looked up once by id when the layout is
 * inflated. Screens use these fields instead of repeated findViewById calls. inflate() builds the
 * root with no parent, and the root must be a FrameLayout, or the cast throws ClassCastException.
 * A field is null if its id is missing from the layout, since findViewById returns null rather
 * than failing.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.home.R;

import unnamed.ScannerView;

public final class ActivityHomeGuide2Binding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivClose;
    public final LinearLayout constraintLayout3;
    public final ImageView ivAdClose;
    public final ViewPager2 hbHomeTop;
    public final RadioGroup rgIndicator;
    public final ScannerView sSV;
    public final ConstraintLayout clAdView;
    public final FrameLayout flFeedAd;
    public final LottieAnimationView lavFinger;
    public final ConstraintLayout clLoading;
    public final LottieAnimationView lavNewLoading;

    /**
     * Each lookup searches the whole tree under the root, so an id must be unique within this
     * layout to bind the intended view.
     */
    private ActivityHomeGuide2Binding(FrameLayout rootView) {
        this.rootView = rootView;
        ivClose = rootView.findViewById(R.id.ivClose);
        constraintLayout3 = rootView.findViewById(R.id.constraintLayout3);
        ivAdClose = rootView.findViewById(R.id.ivAdClose);
        hbHomeTop = rootView.findViewById(R.id.hbHomeTop);
        rgIndicator = rootView.findViewById(R.id.rgIndicator);
        sSV = rootView.findViewById(R.id.sSV);
        clAdView = rootView.findViewById(R.id.clAdView);
        flFeedAd = rootView.findViewById(R.id.flFeedAd);
        lavFinger = rootView.findViewById(R.id.lavFinger);
        clLoading = rootView.findViewById(R.id.clLoading);
        lavNewLoading = rootView.findViewById(R.id.lavNewLoading);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeGuide2Binding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the caller must attach the root, for example
        // through setContentView.
        return new ActivityHomeGuide2Binding((FrameLayout) inflater.inflate(R.layout.activity_home_guide2, null, false));
    }
}
