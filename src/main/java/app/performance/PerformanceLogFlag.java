/*
 * Reports whether performance tracking is enabled as a flow of the config boolean, using the
 * constructor value as its default.
 */
package app.performance;

import app.config.api.ConfigApi;
import app.module3.ApiRegistry;
import kotlinx.coroutines.flow.Flow;

public final class PerformanceLogFlag implements PerformanceTracker2 {

public final Boolean enabled;

    // default value used by the config lookup; null means false
public PerformanceLogFlag(Boolean enabled) {
      this.enabled = enabled;
    }

    @Override
    public Flow<Boolean> isEnabled() {
        // The registry is queried on each call rather than once at construction.
        ConfigApi configApi = ApiRegistry.getPlatformApi(ConfigApi.class);
        Boolean enabled = this.enabled;
        return configApi.observeBoolean("platform.performance.tracker.enabled", enabled != null ? enabled.booleanValue() : false);
    }
}
