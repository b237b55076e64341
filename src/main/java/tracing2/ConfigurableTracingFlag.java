/*
 * Reads the tracing switch from the config API as a Flow of Booleans.
 */
package tracing2;

import app.config.api.ConfigApi;
import app.module3.ApiRegistry;

import kotlinx.coroutines.flow.Flow;

public final class ConfigurableTracingFlag implements TracingFeature {
    public final Boolean enabledOverride;

    public ConfigurableTracingFlag(Boolean enabledOverride) {
        this.enabledOverride = enabledOverride;
    }

    @Override // tracing2.TracingFeature
    public final Flow<Boolean> isEnabled() {
        // ConfigApi is looked up again on every call, and each call returns a new flow.
        ConfigApi configApi = ApiRegistry.getPlatformApi(ConfigApi.class);
        Boolean enabledOverride = this.enabledOverride;
        // Falls back to the override when the key has no value, or to false when the override is
        // null.
        return configApi.observeBoolean("platform.tracing.enabled", enabledOverride != null ? enabledOverride.booleanValue() : false);
    }
}
