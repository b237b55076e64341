package glass.platform.location.api

import app.module3.PlatformApi

interface LocationServicesApi : PlatformApi {
    val defaultStore: DefaultStore
    /**
     * Results are not returned from this call, which returns Unit.
     */
    suspend fun findStoreByPostalCode(requestId: String, postalCode: LocationType.PostalCode, filter: String)

}
