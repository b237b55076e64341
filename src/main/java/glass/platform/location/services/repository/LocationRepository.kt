/*
 * Declares the suspending store update, taking optional coordinates, postal code, fallback id,
 * client name and country code.
 */
package glass.platform.location.services.repository

import app.result.ApiError
import app.result.ApiResult

interface LocationRepository {
    suspend fun updateStore(
        latitude: Double?,
        longitude: Double?,
        postalCode: String?,
        fallbackStoreId: String?,
        clientName: String?,
        countryCode: String?
    ): ApiResult<Unit, ApiError>
}
