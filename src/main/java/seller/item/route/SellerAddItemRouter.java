/*
 * Deep link provider with a single "seller/items/add" pattern built at construction. match does
 * not check the Uri itself; it wraps it in LinkUriParams. getPatterns returns the same array each
 * time.
 */
package seller.item.route;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import seller.filter.uri.LinkUriParams;

public final class SellerAddItemRouter extends DeepLinkProvider {

    public final PatternRule[] routes = new PatternRule[]{
            requireProvider().createPattern("seller/items/add", new String[0])
    };

    @Override
    public DeepLink match(Uri deepLink) {
        return new LinkUriParams(deepLink);
    }

    @Override
    public PatternRule[] getPatterns() {
        return routes;
    }
}
