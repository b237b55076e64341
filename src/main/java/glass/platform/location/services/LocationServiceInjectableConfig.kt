package glass.platform.location.services

import glass.platform.location.services.config.GepConfigProvider
import glass.platform.location.services.service.LocationServicesEnvironment
import glass.platform.location.services.service.LocationServicesGqlEnvironment
import app.registry.ProviderEntry

/**
 * Interface containing required configuration parameters for GEP [LocationServiceModule]
 *
 */
interface LocationServiceInjectableConfig {
    /** Configured [LocationServicesEnvironment] used by the Location Services module */
    val environment: ProviderEntry<LocationServicesEnvironment>

    /** Configured [LocationServicesGqlEnvironment] used by the Location Services module */
    val gqlEnvironment: ProviderEntry<LocationServicesGqlEnvironment>

    /** Configured GEP Config Provider that will be used by the Location Services module */
    val gepConfigProvider: GepConfigProvider
}
