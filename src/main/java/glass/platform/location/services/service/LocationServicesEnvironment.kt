package glass.platform.location.services.service

import app.registry.TypedProvider

/**
 * Environment wrapper for platform-location-services.
 *
 * @suppress
 */
interface LocationServicesEnvironment : TypedProvider<LocationService>
