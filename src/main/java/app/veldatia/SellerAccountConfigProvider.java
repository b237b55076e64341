/*
 * Looks up the TelemetryComponent implementation through ApiRegistry.requireApi.
 */
package app.veldatia;

import app.module3.ApiRegistry;

public final class SellerAccountConfigProvider {
    public static final TelemetryComponent getSellerAccountConfig() {
        return ApiRegistry.requireApi((TelemetryComponent.class));
    }
}
