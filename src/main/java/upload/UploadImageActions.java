/*
 * Read and write access to a single image Uri, such as a camera capture target.
 */
package upload;

import android.net.Uri;

public interface UploadImageActions {
    Uri getUri();

    void setUri(Uri uri);
}
