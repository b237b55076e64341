/*
 * Fetches POIs around a point from a GraphQL backend and maps each returned node into one or more
 * GeoPoi entries. Without a connection it returns an empty list and sends nothing. Otherwise it
 * builds the request from the geofence environment's configuration and sends the radius in whole
 * miles. Each node then becomes its own POI plus one extra POI per fuel-station capability. A
 * node's radius comes from the backend only when it lies within configured bounds, else from its
 * detail type's default.
 */
package glass.platform.location.geofence.repository

import apollo.request.ApolloRequestBuilder
import com.apollographql.apollo3.api.Optional
import com.miroro.android.seller.R
import com.miroro.glass.platformlocation.orchestration.graphql.generated.GetAllNodesAroundMe
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.LocationInput
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeAccessType
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeType
import events.EventSource
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.PoiDetailType
import glass.platform.location.geofence.api.PoiType
import glass.platform.location.geofence.config.geofenceConfigProvider
import logging.Logger3 as Logger
import apollo.network.CoroutineCatching
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import services.ApolloRequestConfigProvider
import app.ui.state.ConnectionStateProvider
import kotlin.math.ceil

/**
 * Also serves as the log tag in NearbyPoisErrorHandler, which shares this package.
 */
internal const val TAG = "RemotePoiRepositoryImpl"

/**
 * Backend radius is in miles; 16093 m times this gives 9.99, which is rounded up to 10.
 */
private const val METERS_TO_MILES = 0.0006213712

/**
 * Remote POI store used by the geofence SDK.
 *
 * This implementation fetches nearby POIs from the GraphQL orchestration on demand.
 */
internal class RemotePoiRepositoryImpl(
    private val nodeTypes: List<NodeType>,
): RemotePoiRepository {

    /**
     * Looked up once when the repository is created and reused for every request configuration.
     */
    private val environment = ApiRegistry.getApi(GeofenceEnvironment::class.java)
        ?: GeofenceEnvironment::class.java.newInstance()

    override suspend fun fetchNearbyPois(
        lat: Double,
        lng: Double,
        radiusMeters: Long,
    ): List<GeoPoi> {
        Logger.log(TAG, "Fetching nearby POIs")
        // Connectivity is checked first, so an offline call returns an empty list without building
        // a request or invoking the error handler.
        return if (ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).isConnected()) {
            // Errors are routed through NearbyPoisErrorHandler, which always returns emptyList() on failure.
            CoroutineCatching.runCatchingSuspend ({
                val requestConfig = ApiRegistry
                    .getPlatformApi(ApolloRequestConfigProvider::class.java)
                    .configFor(environment)

                // All four inputs are sent as present, and the radius is rounded up to whole
                // miles, e.g. 5000 m × 0.0006213712 = 3.107, sent as 4.
                val poiResponse = ApolloRequestBuilder(
                    requestConfig,
                    GetAllNodesAroundMe(
                        input = LocationInput(
                            latitude = Optional.present(lat),
                            longitude = Optional.present(lng),
                            nodeTypes = Optional.present(nodeTypes),
                            radius = Optional.present(ceil(radiusMeters * METERS_TO_MILES).toInt())
                        )
                    )
                ).execute()

                // A null data, nearByNodes or nodes level yields an empty list; each node expands
                // into its own list so that one node can produce several POIs.
                poiResponse.data?.nearByNodes?.nodes?.flatMap { node ->
                    buildList {
                        // The three brand names match only in exact upper case; any other type
                        // matches a PoiType name ignoring case, and a null or unmatched type
                        // becomes UNKNOWN.
                        val poiType = when (node.type) {
                            "MURPHY",
                            "EXXON",
                            "MOBIL",
                            -> PoiType.FUEL_STATION

                            else -> PoiType.values().firstOrNull { it.name.equals(node.type, ignoreCase = true) } ?: PoiType.UNKNOWN
                        }

                        // processDetailType gives the same three brands priority over the detail
                        // id.
                        val poiDetailType = processDetailType(node.type, node.nodeTypeDetails?.id)
                        val backendRadius = node.radius
                        val minRadius = geofenceConfigProvider().poiMinRadiusThreshold
                        val maxRadius = geofenceConfigProvider().poiMaxRadiusThreshold
                        // Backend radius is used only when it lies within the configured bounds.
                        val radiusMeters = when {
                            // Both bounds are inclusive: with bounds 100 and 500, a backend radius
                            // of 300 is kept, while 800 or null falls back to the detail type's
                            // default.
                            backendRadius == null || backendRadius < minRadius || backendRadius > maxRadius -> poiDetailType.getDefaultRadiusMeters().toDouble()
                            else -> backendRadius.toDouble()
                        }

                        // The node's own POI uses the node id as both its id and its storeId.
                        add(
                            GeoPoi(
                                id = node.id,
                                storeId = node.id,
                                name = node.displayName,
                                type = poiType,
                                detailType = poiDetailType,
                                isGlassEligible = node.isGlassEligible,
                                lat = node.geoPoint.latitude,
                                lng = node.geoPoint.longitude,
                                radius = radiusMeters,
                            )
                        )

                        // Only fuel-station capabilities add a POI. It keeps the parent node id as
                        // storeId and takes its own access point id and location. Its name is the
                        // node's display name and a resource string joined by a space, and its
                        // radius is the configured access point radius, never a backend value.
                        node.capabilities?.forEach { capability ->
                            if (capability.accessPointType == NodeAccessType.FUEL_STATIONS) {
                                add(
                                    GeoPoi(
                                        id = capability.accessPointId,
                                        storeId = node.id,
                                        name = if (capability.accessPointType == NodeAccessType.FUEL_STATIONS) java.lang.String.join(" ", node.displayName ?: "", StringsHelper.getString(R.string.remote_poi_repository_text)) else null,
                                        type = if (capability.accessPointType == NodeAccessType.FUEL_STATIONS) PoiType.FUEL_STATION else PoiType.UNKNOWN,
                                        detailType = if (capability.accessPointType == NodeAccessType.FUEL_STATIONS) PoiDetailType.ON_PREMISE_FUEL_STATION else PoiDetailType.ACCESS_POINT,
                                        isGlassEligible = node.isGlassEligible,
                                        lat = capability.geoPoint.latitude,
                                        lng = capability.geoPoint.longitude,
                                        radius = geofenceConfigProvider().defaultAccessPointRadiusMeters.toDouble(),
                                    )
                                )
                            }
                        }
                    }
                } ?: emptyList()
            }, NearbyPoisErrorHandler.instance)
        } else {
            emptyList()
        }
    }

    companion object {
        private val eventSource = EventSource.GLOBAL_SCANNER
        private val logAttributes = emptyMap<String, String>()
        private val logTags = listOf(TAG)
    }
}
