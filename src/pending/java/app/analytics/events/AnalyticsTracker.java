package app.analytics.events;

import app.module3.CacheStore;

public interface AnalyticsTracker extends CacheStore {
    /**
     * Receives any AnalyticsEvent subtype, not only referral events.
     */
    void handleReferral(AnalyticsEvent badgeEvent);
}
