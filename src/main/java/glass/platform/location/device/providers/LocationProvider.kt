package glass.platform.location.device.providers

import android.location.Location
import app.result.ApiError
import app.result.ApiResult

/**
 * Interface for location providers that handle getting device locations.
 */
interface LocationProvider {

    /**
     * Obtain a location update.
     */
    suspend fun requestLocation() : ApiResult<Location, ApiError>

    /**
     * Get the last known location from the [LocationProvider] if valid.
     *
     * @param maxAgeMillis the max amount of time the location can be from the current time when it
     * was last updated
     */
    suspend fun getLastLocation(maxAgeMillis: Long): ApiResult<Location, ApiError>
}
