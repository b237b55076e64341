/*
 * Abstract layer over deeplink.DeepLink that only forwards the Uri to it.
 */
package deeplink3;

import android.net.Uri;

import deeplink.DeepLink;

public abstract class BaseDeepLink extends DeepLink {
    public BaseDeepLink(Uri uri) {
        super(uri);
    }
}
