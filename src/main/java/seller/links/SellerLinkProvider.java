package seller.links;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import uri.UriDestination;

/**
 * Routes "seller/link" links to the seller web page that the link names, opened on the menu tab.
 */
public final class SellerLinkProvider extends DeepLinkProvider {

    public final PatternRule[] routes = {
            requireProvider().createPattern("seller/link", new String[0])
    };

    @Override
    public final DeepLink match(Uri uri) {
        return new UriDestination(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return routes;
    }
}
