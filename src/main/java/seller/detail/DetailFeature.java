package seller.detail;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import seller.returns.deeplink.ReturnsDeepLinkParams;

/**
 * Routes "seller/returns" links, with their filter query, to the returns screen.
 */
public final class DetailFeature extends DeepLinkProvider {

    public final PatternRule[] routes = {
            requireProvider().createPattern("seller/returns", new String[0])
    };

    @Override
    public final DeepLink match(Uri uri) {
        return new ReturnsDeepLinkParams(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return routes;
    }
}
