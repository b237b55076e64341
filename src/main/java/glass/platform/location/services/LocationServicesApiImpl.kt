/*
 * Public entry point for location lookups. findStoreByPostalCode checks connectivity, logs, and
 * passes the request to the update-store use case taken from InternalLocationServicesApi.
 * defaultStore reads the current value of that API's shared state flow, so both depend on
 * InternalLocationServicesApi being registered.
 */
package glass.platform.location.services

import app.ui.state.ConnectionStateProvider
import glass.platform.GenericNetworkConnectionFailure
import glass.platform.location.api.DefaultStore
import glass.platform.location.api.LocationServicesApi
import glass.platform.location.api.LocationType
import glass.platform.location.api.formatLogTag
import glass.platform.location.services.usecase.UpdateStoreUseCase
import kotlinx.coroutines.flow.StateFlow
import logging.Logger3 as Logger
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure

/**
 * Implementation of the [LocationServicesApi]
 * */
internal class LocationServicesApiImpl : LocationServicesApi {

    /** Reference to the update store use case */
    private val updateStoreUseCase: UpdateStoreUseCase
        get() = ApiRegistry.requireApi(InternalLocationServicesApi::class.java).updateStoreUseCase

    /** Reference to the default store state */
    private val defaultStore: StateFlow<DefaultStore?> =
        ApiRegistry.requireApi(InternalLocationServicesApi::class.java).state

    override suspend fun findStoreByPostalCode(
        clientName: String,
        postalCode: LocationType.PostalCode,
        locale: String?
    ): ApiResult<Unit, ApiError> {
        // Don't attempt the request when there is no Internet connection
        val isConnected = ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).isConnected()

        // When offline, this returns a network-connection failure at once, without logging or
        // calling the use case.
        if (!isConnected) {
            return Failure(GenericNetworkConnectionFailure)
        }
        Logger.i(
            formatLogTag("LocationServicesApiImpl"),
            "updateStore(): clientName=$clientName, locationType=${LocationType.PostalCode::class.java}"
        )

        // The use case is looked up through the getter on every call, and its result is returned
        // unchanged.
        return updateStoreUseCase.updateStore(clientName, postalCode, locale, null)
    }

    /**
     * Reads the state flow captured when this object was built. The value is null until the
     * internal API's state is set.
     */
    override fun defaultStore(): DefaultStore? = defaultStore.value

    companion object {}
}
