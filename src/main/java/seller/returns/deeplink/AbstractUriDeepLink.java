/*
 * Abstract DeepLink base that passes a normalized Uri straight to DeepLink.
 */
package seller.returns.deeplink;

import android.net.Uri;

import deeplink.DeepLink;

public abstract class AbstractUriDeepLink extends DeepLink {
    public AbstractUriDeepLink(Uri normalizedUri) {
        super(normalizedUri);
    }
}
