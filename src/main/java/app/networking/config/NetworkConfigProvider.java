/*
 * Resolves the registered NetworkConfig implementation through ApiRegistry.requireApi.
 */
package app.networking.config;

import app.module3.ApiRegistry;

public final class NetworkConfigProvider {
    public static final NetworkConfig getNetworkConfig() {
        return ApiRegistry.requireApi(NetworkConfig.class);
    }
}
