/*
 * Copies the clipboard's first item text into preferences so other code can read it later.
 */
package com.business.toolclipboard

import android.content.ClipboardManager
import android.content.Context
import com.lorvaria.base.CommonApp
import unnamed.PrefsUtil

object Clipboard {
    const val KEY_CLIPBOARD_TEXT = "KEY_CLIPBOARD_TEXT"

    /** Keeps the text on the clipboard, if any. */
    fun check() {
        val manager = CommonApp.getInstance().application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With no clip, nothing is written and the stored value stays as it was.
        val clip = manager.primaryClip ?: return
        if (clip.itemCount > 0) {
            // Only the first item is kept; an item without text gives null.
            PrefsUtil.putString(KEY_CLIPBOARD_TEXT, clip.getItemAt(0).text?.toString())
        }
    }
}
