package glass.platform.location.geofence.repository

import app.registry.Identifiable

/**
 * Environment type used to obtain the GraphQL request configuration for POI requests.
 *
 * Resolved in [RemotePoiRepositoryImpl] via [app.module3.ApiRegistry].
 */
interface GeofenceEnvironment : Identifiable
