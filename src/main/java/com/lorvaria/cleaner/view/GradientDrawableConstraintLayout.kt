package com.lorvaria.cleaner.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorvaria.cleaner.R

/** The junk-clean panel, whose background runs from a dark to a light colour. */
class GradientDrawableConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    fun getJunkCleanDarkColor(): Int = ContextCompat.getColor(context, R.color.junk_clean_dark)

    fun getJunkCleanLightColor(): Int = ContextCompat.getColor(context, R.color.junk_clean_light)
}
