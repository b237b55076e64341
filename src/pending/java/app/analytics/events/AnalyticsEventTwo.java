package app.analytics.events;

import app.module3.CacheStore;

/**
 * Declares no members of its own; everything comes from CacheStore.
 */
public interface AnalyticsEventTwo extends CacheStore {
}
