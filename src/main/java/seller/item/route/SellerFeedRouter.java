/*
 * Deep link provider with a single "seller/feed" pattern built at construction. match wraps any
 * incoming Uri in DeepLinkParams without checking it. getPatterns returns that one stored array.
 */
package seller.item.route;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import seller.filter.uri.DeepLinkParams;

public final class SellerFeedRouter extends DeepLinkProvider {

    public final PatternRule[] routes = new PatternRule[]{
            requireProvider().createPattern("seller/feed", new String[0])
    };

    @Override
    public DeepLink match(Uri deepLink) {
        return new DeepLinkParams(deepLink);
    }

    @Override
    public PatternRule[] getPatterns() {
        return routes;
    }
}
