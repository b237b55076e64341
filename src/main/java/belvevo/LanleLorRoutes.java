/*
 * Deep-link provider that registers one pattern and turns a Uri into a NotificationsDeepLink.
 */
package belvevo;

import android.net.Uri;

import deeplink.DeepLink;
import deeplink.DeepLinkProvider;
import deeplink.PatternRule;

import notificationlink.NotificationsDeepLink;

public final class LanleLorRoutes extends DeepLinkProvider {
    /**
     * Built during construction, after the superclass constructor, so requireProvider must already
     * work at that point.
     */
    public final PatternRule[] rules = {requireProvider().createPattern("seller/notifications", new String[0])};

    @Override
    public final DeepLink match(Uri uri) {
        // Builds the link from the Uri as given, with no check of its own.
        return new NotificationsDeepLink(uri);
    }

    @Override
    public final PatternRule[] getPatterns() {
        return this.rules;
    }
}
