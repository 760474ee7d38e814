/*
 * Stores true under KEY_LOCAL_TAB_X_HIDDEN when hiddenX() is called.
 */
package com.lorvaria.cleaner.home.vm

import unnamed.PrefsUtil

object LocalTabUtil {
    const val KEY_LOCAL_TAB_X_HIDDEN = "KEY_LOCAL_TAB_X_HIDDEN"

    fun hiddenX() = PrefsUtil.putBoolean(KEY_LOCAL_TAB_X_HIDDEN, true)
}
