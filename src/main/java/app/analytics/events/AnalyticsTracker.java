package app.analytics.events;

import app.module3.PlatformApi;

public interface AnalyticsTracker extends PlatformApi {
    /**
     * Sends any AnalyticsEvent subtype.
     */
    void track(AnalyticsEvent event);
}
