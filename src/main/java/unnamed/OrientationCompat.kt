/*
 * Tells whether an activity's theme makes its window translucent or floating, reading both
 * attributes in one styled-attributes lookup.
 */
package unnamed

import android.app.Activity

class OrientationCompat {
    companion object {
        /** Android 8.0 refuses a fixed orientation for translucent or floating windows. */
        fun isTranslucentOrFloating(activity: Activity): Boolean {
            val a = activity.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
            )
            // finally recycles the TypedArray even if a read throws.
            try {
                return a.getBoolean(0, false) || a.getBoolean(1, false)
            } finally {
                a.recycle()
            }
        }
    }
}
