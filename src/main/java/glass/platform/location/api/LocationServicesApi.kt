package glass.platform.location.api

import app.module3.PlatformApi
import app.result.ApiError
import app.result.ApiResult

interface LocationServicesApi : PlatformApi {
    fun defaultStore(): DefaultStore?
    /**
     * Results are not returned from this call, which returns Unit.
     */
    suspend fun findStoreByPostalCode(requestId: String, postalCode: LocationType.PostalCode, filter: String): ApiResult<Unit, ApiError>

}
