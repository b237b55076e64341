package glass.platform.location.services.usecase

import app.result.ApiError
import app.result.ApiResult
import glass.platform.location.api.LocationType

/**
 * Fails instead of calling the server when the device location provider is off.
 */
public interface UpdateStoreUseCase {
  /**
   * Sends a request to update the store.
   *
   * @param city The nearest city name.
   * @param code The zip code.
   * @param state A state abbreviation.
   * @param countryCode A country abbreviation.
   *
   * @return An [ApiResult] indicating success or failure.
   */
  public suspend fun updateStore(
    city: String,
    code: LocationType.PostalCode,
    state: String?,
    countryCode: String?,
  ): ApiResult<Unit, ApiError>
}
