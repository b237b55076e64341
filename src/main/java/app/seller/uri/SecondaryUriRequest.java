/*
 * DeepLink subtype with no members of its own, distinguished from other links only by type.
 */
package app.seller.uri;

import android.net.Uri;

import deeplink.DeepLink;

public final class SecondaryUriRequest extends DeepLink {

    public SecondaryUriRequest(Uri uri) {
        super(uri);
    }
}
