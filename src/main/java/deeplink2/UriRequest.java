/*
 * Concrete final BaseUriRequest that passes its Uri straight up the constructor chain.
 */
package deeplink2;

import android.net.Uri;

public final class UriRequest extends BaseUriRequest {

    public UriRequest(Uri uri) {
        super(uri);
    }
}
