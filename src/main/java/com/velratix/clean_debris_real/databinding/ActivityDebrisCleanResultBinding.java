/*
 * Holds the views of the activity_debris_clean_result layout, each found by id once at inflation.
 * The result screen can then switch between the loading part and the result part through these
 * fields. The root must be a LinearLayout, or the cast in inflate() throws ClassCastException. A
 * field is null when its id is absent from the layout.
 */
package com.velratix.clean_debris_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velratix.clean_debris_real.R;

public final class ActivityDebrisCleanResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final ConstraintLayout cslLoading;
    public final LottieAnimationView lottie;
    public final TextView tvNum;
    public final TextView tvNumUnit;
    public final LinearLayout llResult;
    public final TextView tvResultNum;
    public final TextView tvResultTitle;
    public final TextView tvResultDesc;
    public final RecyclerView rvList;

    /**
     * Lookups run under the root only, so the ids must belong to this layout for the fields to be
     * set.
     */
    private ActivityDebrisCleanResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        cslLoading = rootView.findViewById(R.id.cslLoading);
        lottie = rootView.findViewById(R.id.lottie);
        tvNum = rootView.findViewById(R.id.tvNum);
        tvNumUnit = rootView.findViewById(R.id.tvNumUnit);
        llResult = rootView.findViewById(R.id.llResult);
        tvResultNum = rootView.findViewById(R.id.tvResultNum);
        tvResultTitle = rootView.findViewById(R.id.tvResultTitle);
        tvResultDesc = rootView.findViewById(R.id.tvResultDesc);
        rvList = rootView.findViewById(R.id.rvList);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDebrisCleanResultBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout params on the root are not applied until the caller
        // attaches it, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_debris_clean_result, null, false);
        return new ActivityDebrisCleanResultBinding((LinearLayout) root);
    }
}
