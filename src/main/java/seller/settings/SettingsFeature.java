package seller.settings;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import uri.UriDestination;

/**
 * Routes "seller/settings" links to the settings page, opened on the menu tab.
 */
public final class SettingsFeature extends DeepLinkProvider {

    public final PatternRule[] routes = {
            requireProvider().createPattern("seller/settings", new String[0])
    };

    @Override
    public final DeepLink match(Uri uri) {
        return new UriDestination(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return routes;
    }
}
