/*
 * Final, concrete deep link built from a Uri; all behaviour lives in its parent classes.
 */
package deeplink3;

import android.net.Uri;

public final class DeepLink extends BaseDeepLink {
    public DeepLink(Uri uri) {
        super(uri);
    }
}
