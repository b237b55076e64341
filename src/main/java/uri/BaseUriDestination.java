/*
 * Abstract DeepLink layer whose constructor only forwards the Uri.
 */
package uri;

import android.net.Uri;

import deeplink.DeepLink;

public abstract class BaseUriDestination extends DeepLink {
    public BaseUriDestination(Uri uri) {
        super(uri);
    }
}
