package glass.platform.location.device.providers

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import counters.AppState
import counters.CounterSource
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import glass.platform.ExceptionFailure
import glass.platform.location.api.InvalidLocationFailure
import glass.platform.location.api.LocationAppStateFailure
import glass.platform.location.api.LocationProviderDisabledFailure
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger3 as Logger
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import app.result.ApiResult.Success
import app.module3.ApiRegistry
import rules.PasswordRequirement

class GooglePlayLocationProvider(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val dispatcher: CoroutineScope
) : LocationProvider {

    /**
     * Updates are asked for every second, and may arrive as often as every 100 ms.
     */
    private val updateIntervalMillis: Long = TimeUnit.SECONDS.toMillis(1)
    private val fastestIntervalMillis: Long = TimeUnit.MILLISECONDS.toMillis(100)

    private val validator = LocationResultValidator()

    companion object {
        private const val TAG = "GooglePlayLocationProvider"

        private fun reportBackgroundLocationRequest() {
            ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    TAG
                ),
                "backgroundLocationRequested",
                "Background location was requested through the GooglePlayLocationProvider",
                RuntimeException("Background Location Requested")
            )
        }
    }

    override suspend fun requestLocation(): ApiResult<Location, ApiError> {
        val appState = ApiRegistry.getPlatformApi(CounterSource::class.java).state()
        // Location is only requested in the foreground. Any other state is logged as an error and
        // fails without touching the client.
        if (appState == AppState.FOREGROUND) {
            return suspendCancellableCoroutine { continuation ->
                val request = LocationRequest
                    .create()
                    .apply {
                        interval = updateIntervalMillis
                        fastestInterval = fastestIntervalMillis
                        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    }

                val callback = object : com.google.android.gms.location.LocationCallback() {

                    private var attempts = 0

                    override fun onLocationAvailability(availability: LocationAvailability) {
                        Logger.log(TAG, "fetchLocation() onLocationAvailability()")
                        if (!availability.isLocationAvailable) {
                            Logger.log(TAG, "fetchLocation: Location service disabled")
                            // Updates are removed before resuming so the callback stops firing
                            // once this request has its answer.
                            removeLocationUpdates(this)
                            continuation.resumeSafely(Failure(LocationProviderDisabledFailure))
                        }
                    }

                    override fun onLocationResult(result: LocationResult) {
                        Logger.log(TAG, "fetchLocation() onLocationResult()")
                        val location =
                            result.lastLocation
                        if (location != null) {
                            removeLocationUpdates(this)
                            continuation.resumeSafely(Success(location))
                        } else {
                            // The first two null results only count up, so the third consecutive
                            // null result ends the request with a failure.
                            if (attempts >= 2) {
                                // Couldn't get a location from Google Play Services, stop requests
                                removeLocationUpdates(this)
                                continuation.resumeSafely(Failure(InvalidLocationFailure()))
                            } else {

                                // Looking for a location, keep looking.
                                attempts++
                            }
                        }
                    }
                }

                // A failed update request also detaches the callback, so it cannot resume the
                // continuation later.
                val failureListener = OnFailureListener { exception ->
                    removeLocationUpdates(callback)
                    continuation.resumeSafely(Failure(ExceptionFailure(exception)))
                }

                // Updates are requested from the main thread and delivered on its looper.
                (dispatcher + continuation.context + Dispatchers.Main).launch {
                    fusedLocationClient
                        .requestLocationUpdates(
                            request,
                            callback,
                            Looper.myLooper()
                        )
                        .addOnFailureListener(failureListener)
                }
            }
        } else {
            // The error log carries a RuntimeException so the background request shows up with a
            // stack trace.
            reportBackgroundLocationRequest()
            return Failure(LocationAppStateFailure)
        }
    }

    override suspend fun getLastLocation(maxAgeMillis: Long): ApiResult<Location, ApiError> {
        val appState = ApiRegistry.getPlatformApi(CounterSource::class.java).state()
        if (appState == AppState.FOREGROUND) {
            return suspendCancellableCoroutine { continuation ->
                fusedLocationClient
                    .lastLocation
                    .addOnCompleteListener(object : OnCompleteListener<Location> {
                        override fun onComplete(task: Task<Location>) {
                            if (task.isSuccessful) {
                                val location = task.result
                                if (location != null) {
                                    // The validator is shared by the provider, so each call
                                    // overwrites maxAgeMillis before validating.
                                    validator.maxAgeMillis = maxAgeMillis
                                    if (validator.validate(location)) {
                                        // Plain resume is used here because this listener
                                        // completes at most once per call.
                                        continuation.resume(Success(location))
                                        return
                                    }
                                }
                                // A successful task with a null location, or a location older than
                                // maxAgeMillis, is reported as an invalid location.
                                continuation.resume(Failure(InvalidLocationFailure()))
                            } else {
                                // If the task holds no exception, a generic one is used, so the
                                // failure always carries an exception.
                                val exception =
                                    ((task.exception?.let { ExceptionFailure(it) })
                                        ?: ExceptionFailure(
                                            Exception("Failure retrieving last location")
                                        ))
                                continuation.resume(Failure(exception))
                            }
                        }
                    })
            }
        } else {
            reportBackgroundLocationRequest()
            return Failure(LocationAppStateFailure)
        }
    }

    fun removeLocationUpdates(callback: com.google.android.gms.location.LocationCallback) {
        // The completion listener is empty, so the result of removing updates is ignored.
        fusedLocationClient.removeLocationUpdates(callback).addOnCompleteListener(OnCompleteListener { })
    }

    private class LocationResultValidator : PasswordRequirement<Location?> {

        /**
         * -1 means no age limit.
         */
        var maxAgeMillis: Long = -1

        override fun validate(input: Location?): Boolean {

            if (input != null) {

                // Fix time on the same clock as SystemClock.elapsedRealtime()
                val time = TimeUnit.NANOSECONDS.toMillis(input.elapsedRealtimeNanos)
                val maxAge = maxAgeMillis
                val now = SystemClock.elapsedRealtime()
                // A fix counts as fresh only while its age (now - time) is below maxAge, e.g. now
                // 10000, fix 9500, maxAge 1000 gives -500 and passes. A maxAge of -1 accepts any
                // age.
                if (maxAge == -1L || ((now - time - maxAge) < 0)) {
                    return true
                }
            }

            return false
        }
    }
}
