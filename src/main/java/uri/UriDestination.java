/*
 * Final concrete destination that adds nothing, only passing its Uri up.
 */
package uri;

import android.net.Uri;

public final class UriDestination extends BaseUriDestination {
    public UriDestination(Uri uri) {
        super(uri);
    }
}
