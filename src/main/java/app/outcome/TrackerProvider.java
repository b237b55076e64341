package app.outcome;

import app.module3.ApiRegistry;

/**
 * Looks up the registered PageTracker through ApiRegistry's platform api lookup.
 */
public final class TrackerProvider {
    public static final PageTracker getTracker() {
        return ApiRegistry.getPlatformApi(PageTracker.class);
    }
}
