package com.lorvaria.base.utils

import android.content.Context
import com.lorvaria.base.CommonApp

object CleanerSpUtil {
    /** Opens the app's settings store ahead of its first use. */
    fun init() {
        CommonApp.getInstance().application.getSharedPreferences("sp_table_config", Context.MODE_PRIVATE).all
    }
}
