package app.routing;

import android.net.Uri;

import app.calvitra.CalviTraSettings;
import app.deeplink.CodeDeepLink;
import app.module3.ApiRegistry;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import app.deeplink.PlainDeepLink;

/**
 * Routes "seller/home" links: the sign-in page's redirect, which carries an authorization code, to
 * the seller sign-in (a CodeDeepLink); any other to the first home tab (a PlainDeepLink opens it).
 */
public final class SellerHomeDeepLinkRouter extends DeepLinkProvider {

    @Override
    public final DeepLink match(Uri uri) {
        return uri.getQueryParameter("code") != null ? new CodeDeepLink(uri) : new PlainDeepLink(uri);
    }

    /**
     * The seller hosts and the sign-in domains that the redirect comes from (CalviTraSettings), read
     * when links are matched, since the settings are registered by another module.
     */
    @Override
    public final PatternRule[] getPatterns() {
        String[] domains = ApiRegistry.requireApi(CalviTraSettings.class).getAcceptableSsoDomains().toArray(new String[0]);
        return new PatternRule[]{requireProvider().createPattern("seller/home", domains)};
    }
}
