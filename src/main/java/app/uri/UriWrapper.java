/*
 * A DeepLink built directly from a Uri, adding no behaviour of its own.
 */
package app.uri;

import deeplink.DeepLink;

import android.net.Uri;

public final class UriWrapper extends DeepLink {
    public UriWrapper(Uri uri) {
        super(uri);
    }
}
