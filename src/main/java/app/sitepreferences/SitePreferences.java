package app.sitepreferences;

import app.registry.ProviderEntry;

import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeType;

import glass.platform.location.LocationInjectableConfig;
import glass.platform.location.geofence.api.PoiType;
import glass.platform.location.geofence.config.GeofenceConfigProvider;
import glass.platform.location.geofence.config.GeofenceConfigProviderImpl;
import glass.platform.location.geofence.repository.GeofenceEnvironment;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

/**
 * The app's settings for the location module: geofences around stores, the store nodes that the
 * points of interest are refreshed for, the store Wi-Fi name (the one the Wi-Fi confidence
 * amplifier looks for) and the GraphQL environment of the points-of-interest requests.
 */
public final class SitePreferences implements LocationInjectableConfig {
    public final GeofenceConfigProvider geofenceConfigProvider;
    public final PoiType poiType;
    public final List<NodeType> nodeTypes;
    public final Pattern pattern;
    public final ProviderEntry<GeofenceEnvironment> geofenceEnvironmentProvider;

    // The argument is ignored; all values are fixed.
    public SitePreferences(int defaults) {
        geofenceConfigProvider = new GeofenceConfigProviderImpl();
        poiType = PoiType.STORE;
        nodeTypes = CollectionsKt.listOf(NodeType.STORE);
        pattern = Pattern.compile("^storewifi$", Pattern.CASE_INSENSITIVE);
        geofenceEnvironmentProvider = new ProviderEntry<>(GeofenceEnvironment.class, PoiGraphQlEnvironment::new);
    }

    @Override
    public GeofenceConfigProvider getGeofenceConfigProvider() {
        return geofenceConfigProvider;
    }

    @Override
    public PoiType getPoiType() {
        return poiType;
    }

    @Override
    public List<NodeType> getNodeTypes() {
        return nodeTypes;
    }

    @Override
    public Pattern getPattern() {
        return pattern;
    }

    @Override
    public ProviderEntry<GeofenceEnvironment> getGeofenceEnvironmentProvider() {
        return geofenceEnvironmentProvider;
    }

    /**
     * The GraphQL endpoint of the points-of-interest requests; its id is the endpoint URL that the
     * Apollo client of the networking module is pointed at.
     */
    public static final class PoiGraphQlEnvironment implements GeofenceEnvironment {
        @Override
        public String getId() {
            return "https://www.shop.example/orchestra/location/graphql";
        }
    }
}
