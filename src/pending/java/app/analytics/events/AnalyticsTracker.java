package app.analytics.events;

import app.module3.PlatformApi;

public interface AnalyticsTracker extends PlatformApi {
    /**
     * Receives any AnalyticsEvent subtype, not only referral events.
     */
    void track(AnalyticsEvent badgeEvent);
}
