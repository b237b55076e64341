package glass.platform.location.api

import core.Api

interface LocationServicesApi : Api {
    val defaultStore: DefaultStore
    /**
     * Results are not returned from this call, which returns Unit.
     */
    suspend fun findStoreByPostalCode(requestId: String, postalCode: LocationType.PostalCode, filter: String)

}
