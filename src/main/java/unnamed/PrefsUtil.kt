package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.lorvaria.base.CommonApp

/**
 * State, flags, counters and settings of the app, in the one file sp_table_config. Many hidden keys read
 * as the same name, so a getter answers its default when the stored value has another type.
 */
object PrefsUtil {
    const val TABLE = "sp_table_config"

    private val prefs: SharedPreferences
        get() = CommonApp.getInstance().application.getSharedPreferences(TABLE, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, def: Int = 0): Int = (prefs.all[key] as? Int) ?: def

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, def: Long = 0L): Long = (prefs.all[key] as? Long) ?: def

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean = (prefs.all[key] as? Boolean) ?: def

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, def: String? = null): String? = (prefs.all[key] as? String) ?: def

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
