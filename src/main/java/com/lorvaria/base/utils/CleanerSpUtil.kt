package com.lorvaria.base.utils

import android.content.Context
import com.lorvaria.base.CommonApp
import unnamed.PrefsUtil

object CleanerSpUtil {
    /** Opens the app's settings store ahead of its first use. */
    fun init() {
        CommonApp.getInstance().application.getSharedPreferences(PrefsUtil.TABLE, Context.MODE_PRIVATE).all
    }
}
