/*
 * Requests several runtime permissions at once and reduces the answer to one Boolean for a
 * PermissionResultConsumer, true only if every requested permission was granted.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Asks for runtime permissions through the activity's result registry. */
class PermissionRequester(private val activity: ComponentActivity) {
    fun request(vararg permissions: String) = Request(arrayOf(*permissions))

    inner class Request(private val permissions: Array<String>) {
        fun subscribe(consumer: PermissionResultConsumer) {
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "permissions#" + System.identityHashCode(this), ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                // An empty map, which the contract gives when the request is dismissed, counts as
                // denied, because all on an empty map would say true.
                consumer.accept(result.isNotEmpty() && result.values.all { it })
            }
            launcher.launch(permissions)
        }
    }
}
