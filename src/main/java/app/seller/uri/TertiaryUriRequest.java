/*
 * DeepLink subtype adding nothing but a distinct type for callers to match on.
 */
package app.seller.uri;

import android.net.Uri;

import deeplink.DeepLink;

public final class TertiaryUriRequest extends DeepLink {

    public TertiaryUriRequest(Uri uri) {
        super(uri);
    }
}
