package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.home.HomeActivity
import com.renvolia.gtswhich.R
import java.net.HttpURLConnection
import java.net.URL

object AppHelper {
    const val KEY_BASE_URL = "KEY_BASE_URL"

    /** The live HomeActivity, or null when home is not running. */
    @JvmStatic
    fun getRunningInstance(context: Context): HomeActivity? = ActivityStack.find(HomeActivity::class.java)

    @JvmStatic
    fun getAppContext(): Context = CommonApp.getInstance().application

    @JvmStatic
    fun newRequest(url: String) = RequestBuilder(url)

    /** The backend's base URL is a setting; its default is in the string resources. */
    @JvmStatic
    fun buildUrl(path: String) = (PrefsUtil.getString(KEY_BASE_URL) ?: getAppContext().getString(R.string.base_url)) + path
}

/** A JSON POST to the backend, sent in the background; the callback gets the answer on the main thread. */
class RequestBuilder(private val url: String) {
    private val params = LinkedHashMap<String, Any>()

    fun param(name: String, value: Any): RequestBuilder {
        params[name] = value
        return this
    }

    fun execute(callback: Callback) {
        TaskRunner.runAsync {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(JSON.toJSONString(params).toByteArray()) }
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IllegalStateException("HTTP ${connection.responseCode} from $url")
                }
                val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                TaskRunner.runOnMainDelayed({ callback.onSuccess(body) }, 0L)
            } catch (e: Exception) {
                TaskRunner.runOnMainDelayed({ callback.onFailure(e) }, 0L)
            }
        }
    }

    interface Callback {
        fun onSuccess(body: String)

        fun onFailure(e: Exception) = LogUtils.d("RequestBuilder", "request failed: $e")
    }
}

/** Keeps the common config that the backend answers. */
class CommonConfigCallback : RequestBuilder.Callback {
    override fun onSuccess(body: String) = PrefsUtil.putString(KEY_COMMON_CONFIG, body)

    companion object {
        const val KEY_COMMON_CONFIG = "KEY_COMMON_CONFIG"
    }
}

/** Keeps whether the user is in the backend's user group (the home guide reads it). */
class UserGroupCallback : RequestBuilder.Callback {
    override fun onSuccess(body: String) =
        PrefsUtil.putBoolean("KEY_GET_USER_GROUP", JSON.parseObject(body).getBooleanValue("userGroup"))
}
