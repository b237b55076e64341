/*
 * Returns the SellerItemConfig that ApiRegistry.requireApi resolves for that interface.
 */
package app.seller.item2;

import app.module3.ApiRegistry;

public final class SellerItemConfigProvider {
    public static final SellerItemConfig provide() {
        return ApiRegistry.requireApi(SellerItemConfig.class);
    }
}
