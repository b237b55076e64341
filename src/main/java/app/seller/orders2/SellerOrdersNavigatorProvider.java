/*
 * Implements SellerOrdersNavigator by looking up SellerOrdersService through
 * ApiRegistry.requireApi on every call and forwarding to it. Nothing is cached between calls.
 */
package app.seller.orders2;

import app.module3.ApiRegistry;
import app.startup4.NavigationEntry;

public final class SellerOrdersNavigatorProvider implements SellerOrdersNavigator {

    @Override
    public final String getServiceTag() {
        return ApiRegistry.requireApi(SellerOrdersService.class).getServiceTag();
    }

    @Override
    public final NavigationEntry newPoScreen(String str) {
        return ApiRegistry.requireApi(SellerOrdersService.class).newPoNumberScreen(str);
    }
}
