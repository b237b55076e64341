package glass.platform.location.services

import glass.platform.location.api.DefaultStore
import glass.platform.location.services.repository.LocationRepository
import glass.platform.location.services.usecase.UpdateStoreUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An internal Api Contract registered by the [LocationServiceModule] used for maintaining state of the [DefaultStore]
 * returned through the public [LocationServicesApi].
 */
interface InternalLocationServicesApi {

    /**
     * Use case for updating the store.
     * */
    val updateStoreUseCase: UpdateStoreUseCase

    /**
     * A repository for data related to the default store.
     * */
    val locationRepository: LocationRepository

    /**
     * A [MutableStateFlow] maintaining state of the default store.
     * */
    val state: MutableStateFlow<DefaultStore?>

    /**
     * Refreshes the data held by the [locationRepository].
     * */
    suspend fun refresh()

}
