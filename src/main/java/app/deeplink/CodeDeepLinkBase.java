/*
 * Abstract deep link that makes each subclass supply a code string.
 */
package app.deeplink;

import android.net.Uri;

import deeplink.DeepLink;

public abstract class CodeDeepLinkBase extends deeplink.DeepLink {
    public abstract String getCode();

    public CodeDeepLinkBase(Uri uri) {
        super(uri);
    }
}
