/*
 * Abstract deep link that passes its URI straight to DeepLink and adds nothing else.
 */
package app.deeplink;

import android.net.Uri;

import deeplink.DeepLink;

public abstract class DeepLinkBase extends DeepLink {
    public DeepLinkBase(Uri uri) {
        super(uri);
    }
}
