/*
 * Gathers coordinates and a postal code for a store update, then sends them to the location
 * repository together with the caller's city, state and country code. A non-blank postal code is
 * sent as given, with no coordinates. A blank one triggers a device location fetch, which is
 * refused early if the location provider is off. A failed lookup is kept, and it replaces the
 * repository's result only when that result is also a failure.
 */
package glass.platform.location.services.usecase

import logging.Logger3
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import glass.platform.location.api.DeviceLocationApi
import glass.platform.location.api.LocationProviderDisabledFailure
import glass.platform.location.api.LocationType
import glass.platform.location.services.InternalLocationServicesApi

internal class UpdateStoreUseCaseImpl : UpdateStoreUseCase {
  /**
   * The repository is resolved once, when the use case is created, and reused by every call.
   */
  private val locationRepository = ApiRegistry.requireApi(InternalLocationServicesApi::class.java).locationRepository
  override suspend fun updateStore(
    city: String,
    code: LocationType.PostalCode,
    state: String?,
    countryCode: String?,
  ): ApiResult<Unit, ApiError> {
    var coordinates: Pair<Double, Double>? = null
    var error: ApiError? = null
    // The parameter is declared as a postal code, yet the other location types are still checked.
    val type: Any = code
    // Blank input such as "" or "  " becomes null, which sends control into the lookup below.
    var zipCode: String? = if (type is LocationType.PostalCode) type.postalCode.ifBlank { null } else null
    if (zipCode == null) {
      when (type) {
        is LocationType.City -> {
          if (type.zipCode?.isBlank() == false) {
            // The city's own zip is looked up, since no postal code was given.
            ApiRegistry.getPlatformApi(DeviceLocationApi::class.java).fetchLocationByZip(type.zipCode).apply {
              if (isSuccess()) {
                // In this branch only the coordinates change; zipCode stays null.
                coordinates = data.run { latitude to longitude }
              }
              if (isFailure()) {
                error = this.error
                Logger3.log("UpdateStoreUseCaseImpl",
                    "Failure retrieving device location by location name without zip code: $error")
              }
            }
          }
        }
        is LocationType.PostalCode, is LocationType.GpsLocation -> {
          // Only a blank postal code requires the location provider to be enabled.
          if (type is LocationType.PostalCode &&
              !ApiRegistry.getPlatformApi(DeviceLocationApi::class.java).isLocationEnabled()) {
            return Failure(
                LocationProviderDisabledFailure,
            )
          }
          // On success, the device's own zip code replaces the blank one, along with the device's
          // coordinates.
          ApiRegistry.getPlatformApi(DeviceLocationApi::class.java).fetchDeviceLocation(false).apply {
            if (isSuccess()) {
              data.let {
                coordinates = it.latitude to it.longitude
                zipCode = it.zipCode
              }
            }
            if (isFailure()) {
              // The error is only recorded here; the repository call still goes ahead with
              // whatever values have been set.
              error = this.error
              Logger3.log("UpdateStoreUseCaseImpl", "Failure retrieving device location: $error")
            }
          }
        }
      }
    }
    // state is sent as fallbackStoreId and city as clientName. If the update fails and a lookup
    // error was recorded, the lookup error is returned instead. A successful update ignores any
    // lookup error.
    return locationRepository.updateStore(
        latitude = coordinates?.first,
        longitude = coordinates?.second,
        postalCode = zipCode,
        fallbackStoreId = state,
        clientName = city,
        countryCode = countryCode,
    ).takeUnless { it.isFailure() && error != null } ?: Failure(
        requireNotNull(error),
    )
  }

  companion object
}
