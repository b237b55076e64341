/*
 * Registers the "seller/wfs/shipments" pattern, built once per instance, and wraps each URI handed
 * to match in a TertiaryUriRequest without further checks.
 */
package seller.wfs.routes;

import android.net.Uri;

import app.seller.uri.TertiaryUriRequest;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

public final class WfsShipmentsRouteProvider extends DeepLinkProvider {
    public final PatternRule[] patterns = {DeepLinkProvider.requireProvider().createPattern("seller/wfs/shipments", new String[0])};

    @Override
    public final DeepLink match(Uri uri) {
        return new TertiaryUriRequest(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return this.patterns;
    }
}
