package glass.platform.location.services.service

import app.registry.TypedProvider

/**
 * Environment wrapper for platform-location-services.
 *
 * @suppress
 */
internal interface LocationServicesEnvironment : TypedProvider<LocationService>
