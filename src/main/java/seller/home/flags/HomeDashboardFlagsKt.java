package seller.home.flags;

import app.module3.ApiRegistry;

public final class HomeDashboardFlagsKt {
    /**
     * Fetches the HomeDashboardFlagsApi implementation from ApiRegistry using requireApi.
     */
    public static final HomeDashboardFlagsApi getHomeDashboardFlags() {
        return ApiRegistry.requireApi(HomeDashboardFlagsApi.class);
    }
}
