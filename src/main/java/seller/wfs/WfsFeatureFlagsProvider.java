/*
 * Returns the WfsFeatureFlags implementation that ApiRegistry.requireApi resolves, looked up again
 * on every call.
 */
package seller.wfs;

import app.module3.ApiRegistry;

public final class WfsFeatureFlagsProvider {
    public static final WfsFeatureFlags getWfsFeatureFlags() {
        return ApiRegistry.requireApi(WfsFeatureFlags.class);
    }
}
