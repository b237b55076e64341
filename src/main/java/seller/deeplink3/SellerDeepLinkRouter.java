/*
 * Registers one deep-link pattern, "seller/inbox", with an empty argument list, and turns any URI
 * it is handed into UriIncidentLinkParams.
 */
package seller.deeplink3;

import app.incident.links.UriIncidentLinkParams;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

public final class SellerDeepLinkRouter extends DeepLinkProvider {
    public final PatternRule[] routes = {requireProvider().createPattern("seller/inbox", new String[0])};

    @Override // deeplink.DeepLinkProvider
    public final DeepLink match(Uri uri) {
        // No check is made here; every URI passed in is wrapped as given.
        return new UriIncidentLinkParams(uri);
    }

    @Override // deeplink.DeepLinkProvider
    public final PatternRule[] getPatterns() {
        return this.routes;
    }
}
