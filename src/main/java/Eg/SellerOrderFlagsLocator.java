package Eg;

import app.module3.ApiRegistry;

/**
 * Locator class to retrieve the implementation of [SellerOrderFlags].
 * These values are used for feature flags related to the seller order feature.
 */
public final class SellerOrderFlagsLocator {
    /**
     * Returns the registered implementation of the seller order feature flags.
     */
    public static final SellerOrderFlags getSellerOrderFlags() {
        // Uses requireApi, so this presumes an implementation has already been registered for
        // SellerOrderFlags.
        return ApiRegistry.requireApi(SellerOrderFlags.class);
    }
}
