/*
 * Network configuration contract: plain getters return current flag, list and size values, while
 * the Flow getters expose the payload size limit, per status class sample rates and the upstream
 * error and sampling switches as observable streams.
 */
package app.networking.config;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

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

    Flow<Float> getPayloadSizeLimitMb();

    Flow<Float> getSampleRate1xx();

    Flow<Float> getSampleRate2xx();

    Flow<Float> getSampleRate3xx();

    Flow<Float> getSampleRate4xx();

    Flow<Float> getSampleRate5xx();

    Flow<Float> getSampleRateUnknownStatus();

    Flow<Boolean> getLogUpstreamErrors();

    Flow<Boolean> getSampleEnabled();
}
