/*
 * Static accessor that asks ApiRegistry.requireApi for the registered SellerInboxConfig
 * implementation.
 */
package seller.inbox.config;

import app.module3.ApiRegistry;

public final class SellerInboxConfigProvider {
    public static final SellerInboxConfig getSellerInboxConfig() {
        return ApiRegistry.requireApi(SellerInboxConfig.class);
    }
}
