package app.networking.config;

import java.util.List;

import kotlinx.coroutines.flow.h_2;

/**
 * Exposes networking flags as plain values. Sampling rates, payload limit and error logging are
 * exposed as flows so callers see config updates as they arrive.
 */
public interface NetworkConfig {
    boolean isAnalyticsImageEventsEnabled();

    boolean isApolloErrorLoggingEnabled();

    boolean isCacheEncryptionEnabled();

    boolean isMarketplaceEnabled();

    boolean isRedirectLoggingEnabled();

    boolean isServerTimingEnabled();

    boolean isSizeRestrictionEnabled();

    boolean isTenantIdHeaderEnabled();

    List<String> getHeaderLoggingAllowedList();

    int getMaxAllowableSize();

    /**
     * Default is 1.0 megabyte when no config value is set.
     */
    h_2<Float> getPayloadSizeLimitMb();

    /**
     * All sample rates default to 0.0 when unset.
     */
    h_2<Float> getSampleRate1xx();

    h_2<Float> getSampleRate2xx();

    h_2<Float> getSampleRate3xx();

    h_2<Float> getSampleRate4xx();

    h_2<Float> getSampleRate5xx();

    h_2<Float> getSampleRateUnknownStatus();

    h_2<Boolean> getLogUpstreamErrors();

    h_2<Boolean> getSampleEnabled();
}
