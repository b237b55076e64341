/*
 * Contract for analytics batching and retry settings plus two feature flags, each exposed as a
 * typed getter.
 */
package analytics.obvetro.config;

public interface AnalyticsHandler {
    String getBatchWaitDuration();

    float getMaxBatchSizeMb();

    float getMaxEventSizeRatio();

    int getMaxRetries();

    boolean isAsyncDatabaseInitEnabled();

    boolean isSendUtmCookieForCurrentMarketEnabled();
}
