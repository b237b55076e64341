/*
 * Abstract DeepLink subtype whose constructor only forwards its Uri to DeepLink.
 */
package deeplink2;

import android.net.Uri;

import deeplink.DeepLink;

public abstract class BaseUriRequest extends DeepLink {

    public BaseUriRequest(Uri uri) {
        super(uri);
    }
}
