/*
 * Declares one deep-link pattern, "seller/payments", and wraps any URI passed to match in a
 * DeepLinkUri.
 */
package seller.payments.routing;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import android.net.Uri;

import net.quanerel.DeepLinkUri;

public final class TallaDexRoutes extends DeepLinkProvider {
    /**
     * Built when the instance is created, so DeepLinkProvider.requireProvider must succeed by
     * then.
     */
    public final PatternRule[] routes = {DeepLinkProvider.requireProvider().createPattern("seller/payments", new String[0])};

    @Override // deeplink.DeepLinkProvider
    public final DeepLink match(Uri uri) {
        return new DeepLinkUri(uri);
    }

    @Override // deeplink.DeepLinkProvider
    public final PatternRule[] getPatterns() {
        return this.routes;
    }
}
