/*
 * Deep link provider with a single "seller/items" pattern built at construction. match wraps any
 * incoming Uri in ItemFilterParams without checking it. getPatterns returns that same stored
 * array.
 */
package seller.item.route;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import seller.filter.uri.ItemFilterParams;

public final class SellerItemsRouter extends DeepLinkProvider {

    public final PatternRule[] routes = new PatternRule[]{
            requireProvider().createPattern("seller/items", new String[0])
    };

    @Override
    public DeepLink match(Uri deepLink) {
        return new ItemFilterParams(deepLink);
    }

    @Override
    public PatternRule[] getPatterns() {
        return routes;
    }
}
