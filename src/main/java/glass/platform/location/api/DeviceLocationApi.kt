/*
 * Location contract with a synchronous enabled check plus suspending lookups of the current or
 * zip-based location, each returning ApiResult.
 */
package glass.platform.location.api

import app.module3.PlatformApi
import app.result.ApiError
import app.result.ApiResult

interface DeviceLocationApi : PlatformApi {
    fun isLocationEnabled(): Boolean
    suspend fun fetchDeviceLocation(forceRefresh: Boolean): ApiResult<DeviceLocation, ApiError>
    suspend fun fetchLocationByZip(zip: String): ApiResult<DeviceLocation, ApiError>
}
