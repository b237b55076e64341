/*
 * Looks up the registered AnalyticsHandler from ApiRegistry on every call; nothing is cached here.
 */
package analytics.obvetro.config;

import app.module3.ApiRegistry;

public final class RemoteConfigProvider {
    public static final AnalyticsHandler getConfig() {
        return ApiRegistry.requireApi(AnalyticsHandler.class);
    }
}
