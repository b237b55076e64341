/*
 * Registers the "seller/wfs" deep link pattern and answers every match call with a
 * SecondaryUriRequest wrapping the URI, without checking it against the pattern.
 */
package seller.wfs.routes;

import android.net.Uri;

import app.seller.uri.SecondaryUriRequest;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

public final class WfsRouteProvider extends DeepLinkProvider {
    public final PatternRule[] patterns = {DeepLinkProvider.requireProvider().createPattern("seller/wfs", new String[0])};

    @Override
    public final DeepLink match(Uri uri) {
        return new SecondaryUriRequest(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return this.patterns;
    }
}
