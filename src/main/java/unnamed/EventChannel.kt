/*
 * Gives each key one shared LiveData, created on first observe, so all observers of a key see its
 * latest value.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** App-wide events, one LiveData per key. */
object EventChannel {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, observer: Observer<Any?>) {
        // observe() must run on the main thread, as LiveData requires, which also keeps this
        // HashMap on one thread.
        channels.getOrPut(key) { MutableLiveData() }.observe(owner, observer)
    }
}
