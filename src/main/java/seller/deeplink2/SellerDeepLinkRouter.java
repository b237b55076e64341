package seller.deeplink2;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import deeplink2.UriRequest;

/**
 * Registers the single "seller/feedback" pattern and wraps every matched uri in a UriRequest.
 */
public final class SellerDeepLinkRouter extends DeepLinkProvider {
    public final PatternRule[] routes = {DeepLinkProvider.requireProvider().createPattern("seller/feedback", new String[0])};

    @Override
    public final DeepLink match(Uri uri) {
        return new UriRequest(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return this.routes;
    }
}
