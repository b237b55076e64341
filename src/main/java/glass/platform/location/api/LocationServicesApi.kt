/*
 * Platform contract exposing the current default store, or null, plus a suspending postal-code
 * store search returning ApiResult.
 */
package glass.platform.location.api

import app.module3.PlatformApi
import app.result.ApiError
import app.result.ApiResult

interface LocationServicesApi : PlatformApi {
    fun defaultStore(): DefaultStore?
    suspend fun findStoreByPostalCode(callingClass: String, postalCode: LocationType.PostalCode, fulfillmentType: String?): ApiResult<Unit, ApiError>

}
