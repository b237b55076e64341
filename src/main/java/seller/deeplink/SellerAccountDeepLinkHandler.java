package seller.deeplink;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import android.net.Uri;

import uri.UriDestination;

/**
 * Deep link provider for the "seller/account" path. Matching URIs are turned into
 * a {@link UriDestination}.
 */
public final class SellerAccountDeepLinkHandler extends DeepLinkProvider {
    // Supported deep link pattern for the seller account
    public final PatternRule[] routes = {
            requireProvider().createPattern("seller/account", new String[0])
    };

    /**
     * Every URI that reaches this provider is wrapped as-is; no path or query check happens here,
     * so filtering relies on the patterns returned by getPatterns.
     */
    @Override
    public final DeepLink match(Uri uri) {
        return new UriDestination(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        // Returns the same array instance on every call, so a caller that writes into it changes
        // the routes for all later matches.
        return routes;
    }
}
