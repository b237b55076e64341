/*
 * Network settings come from two sources. Plain getters read ConfigProperty delegates created once
 * in the constructor, passing this instance and the KProperty at a fixed index of the static
 * array, and cast the Object result to Boolean, List or Number. Flow getters instead look up
 * ConfigApi from ApiRegistry on every call and return its observeFloat or observeBoolean stream
 * for a fixed key and default. Constructor overrides only change preference defaults, and the mask
 * argument nulls them out before any delegate is built.
 */
package app.networking.config;

import executors.ScheduledExecutorProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;

import scan.engine.ConfigProperty;
import app.config.api.ConfigApi;
import app.config.api.PreferenceDelegatesKt;
import app.module3.ApiRegistry;

public final class NetworkConfigImpl implements NetworkConfig {
    /**
     * Fourteen entries in static-block order; getters read fixed positions such as 1 for
     * marketplace, 7 for max size and 13 for cache encryption, so inserting or reordering entries
     * would hand delegates the wrong property.
     */
    public static final KProperty<Object>[] networkConfigProperties;
    public final ConfigProperty analyticsImageEventsEnabled;
    public final ConfigProperty apolloErrorLoggingEnabled;
    public final ConfigProperty cacheEncryptionEnabled;
    public final ConfigProperty headerLoggingAllowedList;
    /**
     * Always null because the constructor assigns null, so the upstream error stream always gets
     * false as its default.
     */
    public final Boolean logUpstreamErrorsOverride;
    public final ConfigProperty marketplaceEnabled;
    public final ConfigProperty maxAllowableSize;
    public final ConfigProperty redirectLoggingEnabled;
    /**
     * Kept as a field because getSampleEnabled builds its default on each call rather than in the
     * constructor.
     */
    public final Boolean sampleEnabledOverride;
    public final ConfigProperty serverTimingEnabled;
    public final ConfigProperty sizeRestrictionEnabled;
    public final ConfigProperty tenantIdHeaderEnabled;

    @Override
    public Flow<Float> getPayloadSizeLimitMb() {
        // Each call performs a new ConfigApi lookup and returns a new stream, with 1.0 passed as
        // the default limit.
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.analytics.network.payloadSizeLimitMb", 1.0f);
    }

    @Override
    public Flow<Boolean> getLogUpstreamErrors() {
        ConfigApi configApi = ApiRegistry.getPlatformApi(ConfigApi.class);
        Boolean override = this.logUpstreamErrorsOverride;
        return configApi.observeBoolean("platform.analytics.network.apollo.logUpstreamErrors.enabled", override != null ? override.booleanValue() : false);
    }

    @Override
    public Flow<Float> getSampleRate1xx() {
        // All six sample rate getters pass 0.0 as the default, differing only in the status class
        // key.
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.analytics.network.sample.rate1xx", 0.0f);
    }

    @Override
    public Flow<Float> getSampleRate2xx() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.analytics.network.sample.rate2xx", 0.0f);
    }

    @Override
    public Flow<Float> getSampleRate3xx() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.analytics.network.sample.rate3xx", 0.0f);
    }

    @Override
    public Flow<Float> getSampleRate4xx() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.analytics.network.sample.rate4xx", 0.0f);
    }

    @Override
    public Flow<Float> getSampleRate5xx() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.analytics.network.sample.rate5xx", 0.0f);
    }

    @Override
    public Flow<Float> getSampleRateUnknownStatus() {
        return ApiRegistry.getPlatformApi(ConfigApi.class).observeFloat("platform.analytics.network.sample.rateUnknownStatus", 0.0f);
    }

    @Override
    public Flow<Boolean> getSampleEnabled() {
        ConfigApi configApi = ApiRegistry.getPlatformApi(ConfigApi.class);
        Boolean override = this.sampleEnabledOverride;
        // A null override, as after the no-argument constructor, gives a false default.
        return configApi.observeBoolean("platform.analytics.network.sample.enabled", override != null ? override.booleanValue() : false);
    }

    @Override
    public boolean isMarketplaceEnabled() {
        // The cast assumes the delegate yields a Boolean; every boolean getter below follows the
        // same pattern with its own array index.
        return ((Boolean) this.marketplaceEnabled.getValue(this, networkConfigProperties[1])).booleanValue();
    }

    @Override
    public boolean isServerTimingEnabled() {
        return ((Boolean) this.serverTimingEnabled.getValue(this, networkConfigProperties[2])).booleanValue();
    }

    @Override
    public boolean isAnalyticsImageEventsEnabled() {
        return ((Boolean) this.analyticsImageEventsEnabled.getValue(this, networkConfigProperties[4])).booleanValue();
    }

    @Override
    public List<String> getHeaderLoggingAllowedList() {
        // The default built in the constructor is a list of ten header names.
        return (List) this.headerLoggingAllowedList.getValue(this, networkConfigProperties[5]);
    }

    @Override
    public boolean isSizeRestrictionEnabled() {
        return ((Boolean) this.sizeRestrictionEnabled.getValue(this, networkConfigProperties[6])).booleanValue();
    }

    @Override
    public int getMaxAllowableSize() {
        // The delegate value is cast to Number and truncated by intValue; the default set in the
        // constructor is 6000.
        return ((Number) this.maxAllowableSize.getValue(this, networkConfigProperties[7])).intValue();
    }

    @Override
    public boolean isTenantIdHeaderEnabled() {
        return ((Boolean) this.tenantIdHeaderEnabled.getValue(this, networkConfigProperties[10])).booleanValue();
    }

    @Override
    public boolean isRedirectLoggingEnabled() {
        return ((Boolean) this.redirectLoggingEnabled.getValue(this, networkConfigProperties[11])).booleanValue();
    }

    @Override
    public boolean isApolloErrorLoggingEnabled() {
        return ((Boolean) this.apolloErrorLoggingEnabled.getValue(this, networkConfigProperties[12])).booleanValue();
    }

    @Override
    public boolean isCacheEncryptionEnabled() {
        return ((Boolean) this.cacheEncryptionEnabled.getValue(this, networkConfigProperties[13])).booleanValue();
    }

    public NetworkConfigImpl() {
        // 2047 sets every bit value from 1 to 1024, including 4, 16, 32 and 1024, so all four
        // overrides are discarded and each affected default becomes false.
        this(null, null, null, null, 2047);
    }

    // Bits 4, 16, 32 and 1024 of defaultsMask replace the matching argument with null.
    public NetworkConfigImpl(Boolean pxHeadersOverride, Boolean sizeRestrictionOverride, Boolean sampleEnabledOverride, Boolean cacheEncryptionOverride, int defaultsMask) {
        // For example, mask 36 (4 + 32) nulls the px header and sample overrides but keeps the
        // size restriction and cache encryption ones.
        if ((defaultsMask & 4) != 0) {
            pxHeadersOverride = null;
        }
        if ((defaultsMask & 16) != 0) {
            sizeRestrictionOverride = null;
        }
        if ((defaultsMask & 32) != 0) {
            sampleEnabledOverride = null;
        }
        if ((defaultsMask & 1024) != 0) {
            cacheEncryptionOverride = null;
        }
        this.sampleEnabledOverride = sampleEnabledOverride;
        this.logUpstreamErrorsOverride = null;
        PreferenceDelegatesKt.intPreference(100, "platform.networking.headerComputationThresholdMs");
        // Delegates are built once here and the getters only read them, so the defaults chosen at
        // construction are fixed for this instance.
        this.marketplaceEnabled = PreferenceDelegatesKt.booleanPreference("feature.marketplace.enabled", false);
        this.serverTimingEnabled = PreferenceDelegatesKt.booleanPreference("platform.request.serverTiming.enabled", false);
        boolean z = false;
        PreferenceDelegatesKt.booleanPreference("platform.botdetection.headers.enabled", pxHeadersOverride != null ? pxHeadersOverride.booleanValue() : false);
        this.analyticsImageEventsEnabled = PreferenceDelegatesKt.booleanPreference("platform.networking.analytics.image.events.enabled", false);
        this.headerLoggingAllowedList = PreferenceDelegatesKt.stringListPreference("platform.networking.header.logging.allowed.list", CollectionsKt.listOf(new String[]{"accept-language", "correlationid", "traceparent", "gqloperationname", "gqloperationid", "server-timing", "akam-parent-rtt", "akam-origin-latency", "akam-child-rtt", "tenant-id"}));
        // The override decides only the default, and null becomes false.
        this.sizeRestrictionEnabled = PreferenceDelegatesKt.booleanPreference("platform.networking.persistedquery.querySizeCheck.enabled", sizeRestrictionOverride != null ? sizeRestrictionOverride.booleanValue() : false);
        // intPreference takes the default before the key, the reverse of booleanPreference and
        // stringListPreference.
        this.maxAllowableSize = PreferenceDelegatesKt.intPreference(6000, "platform.networking.persistedquery.querySizeCheck.maxSize");
        PreferenceDelegatesKt.stringListPreference("platform.networking.persistedquery.optout.apipath.list", CollectionsKt.emptyList());
        PreferenceDelegatesKt.stringListPreference("platform.networking.persistedquery.optin.apipath.list", CollectionsKt.emptyList());
        this.tenantIdHeaderEnabled = PreferenceDelegatesKt.booleanPreference("platform.networking.tenantId.enabled", false);
        this.redirectLoggingEnabled = PreferenceDelegatesKt.booleanPreference("platform.analytics.networking.redirectAnalyticsLogging.enabled", false);
        this.apolloErrorLoggingEnabled = PreferenceDelegatesKt.booleanPreference("platform.networking.apollo.error.logging.enabled", false);
        // z is false, so a null cache encryption override also defaults to false.
        ConfigProperty booleanPreference = PreferenceDelegatesKt.booleanPreference("platform.networking.cacheEncryption.enabled", cacheEncryptionOverride != null ? cacheEncryptionOverride.booleanValue() : z);
        this.cacheEncryptionEnabled = booleanPreference;
    }

    static {
        KProperty<Object>[] properties = new KProperty[14];
        properties[0] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "maxThreshold", "getMaxThreshold()I", 0);
        properties[1] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isMarketplaceEnabled", "isMarketplaceEnabled()Z", 0);
        properties[2] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isServerTimingEnabled", "isServerTimingEnabled()Z", 0);
        properties[3] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isPxHeadersEnabled", "isPxHeadersEnabled()Z", 0);
        properties[4] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isAnalyticsImageEventsEnabled", "isAnalyticsImageEventsEnabled()Z", 0);
        properties[5] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "headerLoggingAllowedList", "getHeaderLoggingAllowedList()Ljava/util/List;", 0);
        properties[6] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isSizeRestrictionEnabled", "isSizeRestrictionEnabled()Z", 0);
        properties[7] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "maxAllowableSize", "getMaxAllowableSize()I", 0);
        properties[8] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "persistedQueryOptOutPaths", "getPersistedQueryOptOutPaths()Ljava/util/List;", 0);
        properties[9] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "persistedQueryOptInPaths", "getPersistedQueryOptInPaths()Ljava/util/List;", 0);
        properties[10] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isTenantIdHeaderEnabled", "isTenantIdHeaderEnabled()Z", 0);
        properties[11] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isRedirectLoggingEnabled", "isRedirectLoggingEnabled()Z", 0);
        properties[12] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isApolloErrorLoggingEnabled", "isApolloErrorLoggingEnabled()Z", 0);
        properties[13] = ScheduledExecutorProvider.mutablePropertyOf(NetworkConfigImpl.class, "isCacheEncryptionEnabled", "isCacheEncryptionEnabled()Z", 0);
        networkConfigProperties = properties;
    }
}
