package links;

import feature.FeatureModule;

/**
 * Marker feature module with no members of its own.
 */
public interface LinkMarker extends FeatureModule {
}
