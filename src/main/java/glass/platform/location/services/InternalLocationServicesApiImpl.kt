/*
 * Holds shared location state. The store-update use case and the repository are each built lazily
 * on first access. A state flow of the default store starts at null, and refresh tells the
 * repository to notify its subscribers.
 */
package glass.platform.location.services

import glass.platform.location.api.DefaultStore
import glass.platform.location.services.repository.LocationRepository
import glass.platform.location.services.repository.LocationRepositoryImpl
import glass.platform.location.services.usecase.UpdateStoreUseCase
import glass.platform.location.services.usecase.UpdateStoreUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implementation of the [InternalLocationServicesApi]
 * */
internal class InternalLocationServicesApiImpl : InternalLocationServicesApi {

    override val updateStoreUseCase: UpdateStoreUseCase by lazy { UpdateStoreUseCaseImpl() }

    override val locationRepository: LocationRepository by lazy { LocationRepositoryImpl() }

    override val state: MutableStateFlow<DefaultStore?> = MutableStateFlow(null)

    /**
     * This cast holds because locationRepository is only ever built as LocationRepositoryImpl
     * here. The first refresh also triggers its lazy creation.
     */
    override suspend fun refresh() {
        (locationRepository as LocationRepositoryImpl).notifySubscribers()
    }
}
