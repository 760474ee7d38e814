/*
 * Wraps the inflated activity_wx_clean_mini_layout_new layout for view binding. The layout's root
 * must be a FrameLayout, and only that root is exposed.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

public final class ActivityWxCleanMiniLayoutNewBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityWxCleanMiniLayoutNewBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWxCleanMiniLayoutNewBinding inflate(LayoutInflater inflater) {
        // There is no parent here, so the caller attaches the root, for example through
        // setContentView.
        return new ActivityWxCleanMiniLayoutNewBinding(
                (FrameLayout) inflater.inflate(R.layout.activity_wx_clean_mini_layout_new, null, false));
    }
}
