/*
 * Concrete deep link that passes its Uri unchanged to UriDeepLink.
 */
package net.quanerel;

import android.net.Uri;

public final class DeepLinkUri extends UriDeepLink {
    public DeepLinkUri(Uri uri) {
        super(uri);
    }
}
