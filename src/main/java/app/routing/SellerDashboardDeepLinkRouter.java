package app.routing;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import app.deeplink.PlainDeepLink;

/**
 * Routes "seller/dashboard" links to the dashboard, the first home tab (a PlainDeepLink opens it).
 */
public final class SellerDashboardDeepLinkRouter extends DeepLinkProvider {

    public final PatternRule[] routes = {
            requireProvider().createPattern("seller/dashboard", new String[0])
    };

    @Override
    public final DeepLink match(Uri uri) {
        return new PlainDeepLink(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return routes;
    }
}
