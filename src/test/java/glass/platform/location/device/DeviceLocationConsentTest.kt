package glass.platform.location.device

import com.miroro.android.seller.AppStart
import android.Manifest
import android.content.Context
import android.location.LocationManager
import app.config.api.ConfigApi
import app.config7.EventSink
import app.filter2.ConsentRequest
import app.filter2.ConsentState
import app.module3.ApiRegistry
import app.result.ApiResult
import glass.platform.consent.api.ConsentApi
import glass.platform.location.api.DeviceLocationApi
import glass.platform.location.api.LocationPermissionMissingFailure
import glass.platform.location.api.PlayServicesNotAvailableFailure
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Device location and location consent: with consent required, the location is read only once the user gave it. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DeviceLocationConsentTest {
    /** Runs [block] off the main thread, as the app's callers do, while the main looper takes what it posts. */
    private fun <T> inBackground(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result.getCompleted()
    }

    private fun failure(): Any? =
        (inBackground { ApiRegistry.getPlatformApi(DeviceLocationApi::class.java).fetchDeviceLocation(true) } as ApiResult.Failure).error

    @Test
    fun theLocationWaitsForTheUsersConsent() {
        // Location is on and the app holds the location permission.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Remote config makes location consent required.
        val key = "platform.location.consent.enabled"
        ApiRegistry.getPlatformApi(EventSink::class.java).track(mapOf(key to true))
        // Background lookups of modules not started yet wait for the main thread, so the wait runs the main looper.
        AppStart.idleUntil(20_000) { ApiRegistry.getPlatformApi(ConfigApi::class.java).getBoolean(key, false) }

        // Not asked yet: the permission alone doesn't let the location be read.
        assertEquals(LocationPermissionMissingFailure, failure())

        // The consent sheet's "give consent" stores the answer.
        inBackground { ApiRegistry.getPlatformApi(ConsentApi::class.java).showConsent(ConsentRequest.LOCATION, ConsentState.GIVEN) }
        // Now the location is asked of the device's provider, Google Play's fused location, which this device lacks.
        assertEquals(PlayServicesNotAvailableFailure, failure())
    }
}
