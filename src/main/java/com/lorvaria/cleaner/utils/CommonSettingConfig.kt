/*
 * Marks the app icon as set up in preferences; getInstance() lets Java callers reach the object.
 */
package com.lorvaria.cleaner.utils

import unnamed.PrefsUtil

object CommonSettingConfig {
    const val KEY_APP_ICON_INITED = "KEY_APP_ICON_INITED"

    @JvmStatic
    fun getInstance() = this

    fun initAppIcon() = PrefsUtil.putBoolean(KEY_APP_ICON_INITED, true)
}
