/*
 * Registers one deep-link pattern, "seller/growth", with no parameters, and wraps any Uri given to
 * match in a UriWrapper without checking it against that pattern.
 */
package app.seller.growth;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;
import app.net.UriWrapper;

import android.net.Uri;

public final class SellerGrowthRouter extends DeepLinkProvider {

    public final PatternRule[] routes = {
            requireProvider().createPattern("seller/growth", new String[]{})
    };

    @Override
    public final DeepLink match(Uri uri) {
        return new UriWrapper(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return routes;
    }

}
