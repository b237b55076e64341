/*
 * DeepLink subclass that only forwards its Uri to the parent constructor.
 */
package app.net;

import deeplink.DeepLink;

import android.net.Uri;

public final class UriWrapper extends DeepLink {
    public UriWrapper(Uri uri) {
        super(uri);
    }
}
