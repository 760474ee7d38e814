/*
 * Reads and writes Boolean flags in the SharedPreferences file given by obtain's name argument,
 * fetching the file again on each call.
 */
package unnamed

import android.content.Context
import com.lorvaria.base.CommonApp

/** Flags in a named SharedPreferences file. */
class SpTableProvider private constructor(private val name: String) {
    private val prefs get() = CommonApp.getInstance().application.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A missing value, or one of another type, gives def.
     */
    fun getBoolean(key: String, def: Boolean): Boolean = (prefs.all[key] as? Boolean) ?: def

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        @JvmStatic
        fun obtain(table: String, column: String, name: String) = SpTableProvider(name)
    }
}
