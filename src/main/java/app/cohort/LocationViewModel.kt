/*
 * Location checks and prompts for a fragment, with results delivered as `Result2<UserAddress>`
 * values. `locationLiveData` holds the results, and observers read them through `locationFlow`.
 * `checkLocationSettings` does one of two things: it starts a coroutine on the IO dispatcher when
 * location services are on, or it opens the system location settings. `showPermissionDialog` posts
 * an error naming the missing access, then shows a permissions bottom sheet once per tag.
 * `onCleared` cancels whatever job is held in `permissionJob`.
 */
package app.cohort

import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.getSystemService
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.MutableLiveData
import address.mapping.AddressStateMapper
import app.module3.ApiRegistry
import app.result.Result2
import app.result.StateFactory
import app.viewmodel.ScopedViewModel
import auth.mapper.UserAddress
import com.miroro.glass.auth.domain.AuthFailure
import glass.platform.permissions.api.PermissionAnalytics
import glass.platform.permissions.api.PermissionsFlowController
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory
import app.permission.SettingsPermissionType as PermissionCategory
import app.permission.PermissionType
import app.permission.InfoPermissionType

class LocationViewModel : ScopedViewModel("LocationViewModel") {
    @JvmField
    internal val dispatcher = Dispatchers.IO

    internal val locationLiveData = MutableLiveData<Result2<UserAddress>>()
    /**
     * Values posted to `locationLiveData` are the source of this wrapper, so
     * `showPermissionDialog`'s error reaches its observers.
     */
    val locationFlow = EventLiveDataFactory.createEventLiveData(locationLiveData)

    /**
     * Held so onCleared can cancel it; checkLocationSettings launches on scope without assigning
     * it, so that collection is not cancelled through this field. The location button stores its
     * permission watcher here, so a new click or the watcher's own result cancels it.
     */
    @JvmField
    internal var permissionJob: Job? = null
    /**
     * This is a `Lazy<AddressStateMapper>`, so the mapper is built on the first `repository.value`
     * access, not with the view model.
     */
    internal val repository = lazy { AddressStateMapper() }

    override fun onCleared() {
        cancelJob()
    }

    internal fun cancelJob() {
        permissionJob?.cancel()
        // Nulling the field makes a repeat call a no-op, and lets the next watcher start from an
        // empty slot.
        permissionJob = null
    }

    fun checkLocationSettings(fragment: androidx.fragment.app.Fragment, launcher: ActivityResultLauncher<Intent>) {
        val context = fragment.requireContext()
        val locationManager = context.getSystemService<LocationManager>()
        // A null `LocationManager` is treated like disabled services, so the user is sent to
        // settings.
        if (locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)) {
            scope.launch(dispatcher, block = LocationSettingsCollector(this, null))
        } else {
            // Location services are off: send the user to the system location settings
            if (!fragment.isDetached && fragment.isAdded) {
                // The launcher's registered callback receives the result when the user returns.
                launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    fun showPermissionDialog(fragment: androidx.fragment.app.Fragment, permissionType: InfoPermissionType? = null) {
        val impressionTracker = PermissionAnalytics()
        // The same tag is used for the lookup and for `show`, so a call made while the sheet is up
        // does nothing and posts no error.
        val FRAGMENT_TAG = "permissions_settings_location_tag"
        if (fragment.childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null && !fragment.isDetached && fragment.isAdded) {
            // `PRECISE_LOCATION` maps to `PreciseLocationAccessRequired`; any other type,
            // including null, maps to `LocationAccessRequired`.
            val error: AuthFailure = when (permissionType) {
                InfoPermissionType.PRECISE_LOCATION -> AuthFailure.LocationPermissionFailure.PreciseLocationAccessRequired(null)
                else -> AuthFailure.LocationPermissionFailure.LocationAccessRequired(null)
            }
            // `postValue` allows calls off the main thread; the error goes out before the sheet
            // appears.
            locationLiveData.postValue(StateFactory.error(error))

            // A non-null type gets an info sheet for that type, and null gets the `LOCATION`
            // settings sheet. Both sheets share one impression tracker.
            val dialog = permissionType?.let {
                ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).createInfoBottomSheet(
                    it,
                    impressionTracker,
                    null
                )
            } ?: run {
                ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).createSettingsBottomSheet(
                    PermissionCategory.LOCATION,
                    impressionTracker,
                    null
                )
            }

            // Back presses and outside taps cannot dismiss the sheet.
            dialog.isCancelable = false
            dialog.show(fragment.childFragmentManager, FRAGMENT_TAG)
        }
    }
}
