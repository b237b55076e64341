/*
 * Deep link provider that registers the pattern "seller/wfs/inventory" and turns any URI it is
 * asked to match into a PrimaryUriRequest; match does not inspect the URI itself.
 */
package seller.wfs.routes;

import android.net.Uri;

import app.seller.uri.PrimaryUriRequest;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

public final class QuateMexRouteProvider extends DeepLinkProvider {
    public final PatternRule[] patterns = {DeepLinkProvider.requireProvider().createPattern("seller/wfs/inventory", new String[0])};

    @Override
    public final DeepLink match(Uri uri) {
        return new PrimaryUriRequest(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return this.patterns;
    }
}
