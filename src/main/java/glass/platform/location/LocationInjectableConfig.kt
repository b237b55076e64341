/*
 * Collects what the host app must inject into the location module, which reads these values while
 * registering its services in initialize.
 */
package glass.platform.location

import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeType
import glass.platform.location.geofence.api.PoiType
import glass.platform.location.geofence.config.GeofenceConfigProvider
import glass.platform.location.geofence.repository.GeofenceEnvironment
import java.util.regex.Pattern
import app.registry.ProviderEntry

interface LocationInjectableConfig {
    val geofenceConfigProvider: GeofenceConfigProvider
    val poiType: PoiType
    val nodeTypes: List<NodeType>
    val pattern: Pattern
    /**
     * Only this entry's factory is used, handed to the ProviderRegistry.
     */
    val geofenceEnvironmentProvider: ProviderEntry<GeofenceEnvironment>
}
