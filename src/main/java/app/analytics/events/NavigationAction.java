package app.analytics.events;

import app.module3.PlatformApi;

/**
 * Optional navigation tracking that a page view triggers: PageVisibilityTracker calls it, before
 * it sends the page view, each time a page of an attached fragment becomes visible. Nothing in the
 * tree registers one yet, so the call is skipped while it is absent.
 */
public interface NavigationAction extends PlatformApi {
    void trackNavigation();
}
