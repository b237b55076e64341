package app.analytics.events;

import app.module3.PlatformApi;

/**
 * Declares no members of its own; everything comes from PlatformApi.
 */
public interface AnalyticsEventTwo extends PlatformApi {
}
