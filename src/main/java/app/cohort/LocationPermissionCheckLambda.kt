/*
 * Waits on the platform permission controller's events and acts on the answer to the request
 * identified by identityLocationPermissionRequestId. invoke passes its view model, fragment and
 * launcher into a private extension that collects the events. A permanent denial opens the
 * permission dialog, a denial reports an error or asks again, and a full grant moves on to
 * checkLocationSettings.
 */
package app.cohort

import android.content.Intent
import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import app.result.StateFactory
import com.miroro.glass.auth.domain.AuthFailure
import glass.platform.permissions.api.PermissionsFlowController
import androidx.activity.result.ActivityResultLauncher
import app.permission.PermissionDenied
import app.permission.PermissionGranted
import app.permission.PermissionPermanentlyDenied
import app.permission.PermissionType
import app.permission.InfoPermissionType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The location button's permission watcher: waits for the answer to its permission request and
 * acts on it. launch makes the coroutine that runs it, so the completion argument is unused.
 */
class LocationPermissionCheckLambda(
    private val viewModel: LocationViewModel,
    private val fragment: Fragment,
    private val launcher: ActivityResultLauncher<Intent>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkLocationPermission(fragment, launcher)
    }

    private suspend fun LocationViewModel.checkLocationPermission(
        fragment: Fragment,
        launcher: ActivityResultLauncher<Intent>
    ) {
        ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).events().collect { event ->
            if (event.id == "identityLocationPermissionRequestId") {
                // Branch order sets precedence: any PermissionPermanentlyDenied wins over any
                // PermissionDenied, which wins over grants. Granted results mixed with other kinds
                // fall to the empty else branch.
                when {
                    event.results.any { it is PermissionPermanentlyDenied } -> {
                        showPermissionDialog(fragment)
                    }
                    event.results.any { it is PermissionDenied } -> {
                        when {
                            // A PermissionDenied marked isPermanent posts the consent-denied error
                            // to locationLiveData instead of showing a dialog.
                            event.results.any { it is PermissionDenied && (it as PermissionDenied).isPermanent } -> {
                                locationLiveData.postValue(StateFactory.error(AuthFailure.LocationPermissionFailure.PermissionConsentDenied(null)))
                            }
                            else -> {
                                // if only coarse location is allowed prompt for fine location
                                val controller = ApiRegistry.getPlatformApi(
                                    PermissionsFlowController::class.java
                                )
                                if (controller.isGranted(PermissionType.COARSE_LOCATION) && !controller.isGranted(PermissionType.FINE_LOCATION)) {
                                    showPermissionDialog(fragment, permissionType = InfoPermissionType.PRECISE_LOCATION)
                                } else {
                                    // Reached when coarse location is not granted, or fine
                                    // location already is.
                                    showPermissionDialog(fragment)
                                }
                            }
                        }
                    }
                    // all is true for an empty list, so an event with no results also goes on to
                    // checkLocationSettings.
                    event.results.all { it is PermissionGranted } -> {
                        checkLocationSettings(fragment, launcher)
                    }
                    else -> {
                    }
                }
                // cancelJob is called whether or not the id matches, so it follows the first event
                // collected.
                cancelJob()
            } else {
                cancelJob()
            }
        }
    }

}
