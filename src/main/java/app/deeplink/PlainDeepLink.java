/*
 * Final deep link with no behavior beyond DeepLinkBase's handling of the URI.
 */
package app.deeplink;

import android.net.Uri;

public final class PlainDeepLink extends DeepLinkBase {
    public PlainDeepLink(Uri uri) {
        super(uri);
    }
}
