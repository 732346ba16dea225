/*
 * request builds a Request over the given names. subscribe registers a launcher with the
 * activity's result registry, launches it and turns the grant map into a Result. Exceptions from
 * registering, launching or from onResult itself are passed to onError instead of being thrown.
 */
package permissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions of one activity, asked of Android: checks, rationale, and a request whose answer
 * arrives through the activity's result registry.
 */
class PermissionChecker(private val activity: FragmentActivity) {

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /**
     * Duplicates are dropped, so asking for CAMERA twice launches and reports it once.
     */
    fun request(vararg permissions: String): Request = Request(permissions.distinct())

    /**
     * Outcome of one request: [allGranted]; else [shouldRequest] when a denied permission may still be asked
     * in-app (Android would show a rationale), and [permissionNames], the denied ones comma-joined.
     */
    class Result(val allGranted: Boolean, val shouldRequest: Boolean, val permissionNames: String)

    inner class Request internal constructor(private val permissions: List<String>) {

        fun subscribe(onResult: (Result) -> Unit, onError: (Throwable) -> Unit) {
            try {
                var launcher: ActivityResultLauncher<Array<String>>? = null
                // The shared counter gives every subscribe its own registry key, so overlapping
                // requests don't share an entry.
                launcher = activity.activityResultRegistry.register(
                    KEY_PREFIX + counter.incrementAndGet(),
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { grants ->
                    launcher?.unregister()
                    try {
                        onResult(resultOf(grants))
                    } catch (e: Throwable) {
                        onError(e)
                    }
                }
                launcher.launch(permissions.toTypedArray())
            } catch (e: Throwable) {
                onError(e)
            }
        }

        private fun resultOf(grants: Map<String, Boolean>): Result {
            // Denied means not granted in the map and still not held on a fresh check. With CAMERA
            // granted and a storage permission refused, only the storage one is denied.
            val denied = permissions.filter { grants[it] != true && !hasPermission(it) }
            if (denied.isEmpty()) {
                // When all are granted, permissionNames lists every requested permission, not only
                // denied ones.
                return Result(true, false, permissions.joinToString(","))
            }
            // shouldRequest is true if any denied permission would show a rationale, and false
            // when every one was refused without one.
            return Result(false, denied.any { shouldShowRationale(it) }, denied.joinToString(","))
        }
    }

    private companion object {
        const val KEY_PREFIX = "permissions.PermissionChecker#"
        val counter = AtomicInteger()
    }
}
