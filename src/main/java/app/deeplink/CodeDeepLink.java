/*
 * Deep link that reads a "code" query parameter from its normalized URI.
 */
package app.deeplink;

import android.net.Uri;

public final class CodeDeepLink extends CodeDeepLinkBase {
    @Override // app.deeplink.CodeDeepLinkBase
    public final String getCode() {
        // A missing parameter becomes an empty string, so callers never receive null from getCode.
        String queryParameter = this.normalizedUri.getQueryParameter("code");
        return queryParameter == null ? "" : queryParameter;
    }

    public CodeDeepLink(Uri uri) {
        super(uri);
    }
}
