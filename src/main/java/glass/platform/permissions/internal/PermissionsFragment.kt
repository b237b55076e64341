/*
 * Runs runtime permission requests from a fragment and turns the system's answers into resolved
 * permission states. A caller passes permission types to requestOrDeferPermissions. If the
 * fragment has no activity yet, they are held in pendingPermissions and onAttach replays them.
 * Otherwise the rationale flag of each is recorded and the system request is made with request
 * code 100. The reply arrives in onRequestPermissionsResult, which classifies each permission,
 * resolves it on the IO dispatcher and hands the list to the registered PermissionsApi.
 */
package glass.platform.permissions.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger3 as Logger
import app.permission.PermissionDenied
import app.permission.PermissionGranted
import app.permission.PermissionPermanentlyDenied
import app.permission.PermissionType
import app.permissions.PermissionStateResolver
import app.permissions.PermissionsApi
import app.module3.ApiRegistry

class PermissionsFragment : Fragment() {

    /**
     * Maps each permission name to whether a rationale was to be shown when the request was made;
     * it is filled per request and emptied once results are delivered.
     */
    internal val permissionRationales = mutableMapOf<String, Boolean>()
    private var pendingPermissions: Array<PermissionType>? = null

    fun requestOrDeferPermissions(permissions: Array<PermissionType>) {
        if (activity != null) {
            Logger.d(TAG, "Requesting permissions: ${permissions.joinToString { it.permissionName }}")
            // Remember each permission's rationale state at the time of the request
            permissions.forEach { permission ->
                permissionRationales[permission.permissionName] =
                    shouldShowRequestPermissionRationale(permission.permissionName)
            }
            // Code 100 must match the check in onRequestPermissionsResult, or the reply is
            // ignored.
            requestPermissions(permissions.map { it.permissionName }.toTypedArray(), 100)
            // Nothing is pending once the request has been made
            pendingPermissions = null
        } else {
            Logger.d(TAG, "Permission request deferred: ${permissions.joinToString { it.permissionName }}")
            // Only the latest deferred array is kept, so a second call before attach replaces the
            // first.
            pendingPermissions = permissions
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pendingPermissions?.let {
            requestOrDeferPermissions(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so pending permissions and recorded
        // rationales survive activity recreation.
        retainInstance = true
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // An empty result means the request was interrupted: nothing is delivered and the
            // recorded rationales are kept.
            if (grantResults.isEmpty()) {
                return
            } else {
                lifecycleScope.launch {
                    val permissionResults = withContext(Dispatchers.IO) {
                        // Results are matched to names by index. A grant wins. Otherwise, a denial
                        // that still shows a rationale counts as an ordinary denial, and one that
                        // does not counts as permanent. For example, CAMERA denied while the
                        // rationale check returns true gives PermissionDenied(CAMERA, false).
                        permissions.mapIndexed { index, permission ->
                            when {
                                grantResults[index] == PackageManager.PERMISSION_GRANTED ->
                                    PermissionStateResolver.resolve(
                                        PermissionGranted(PermissionType.fromName(permission)),
                                    )
                                shouldShowRequestPermissionRationale(permission) ->
                                    PermissionStateResolver.resolve(
                                        PermissionDenied(PermissionType.fromName(permission), false),
                                    )
                                else -> PermissionStateResolver.resolve(
                                    PermissionPermanentlyDenied(PermissionType.fromName(permission)),
                                )
                            }
                        }
                    }
                    // After withContext returns, this runs on the lifecycle scope's main
                    // dispatcher, so delivery and the clear happen there rather than on an IO
                    // thread.
                    ApiRegistry.getPlatformApi(PermissionsApi::class.java)
                        .deliverResults(permissionResults)
                    permissionRationales.clear()
                }
            }
        }
    }

    internal companion object {
        private const val TAG = "PermissionsFragment"
    }
}
