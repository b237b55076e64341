/*
 * Gives the Uri of an image picked for upload; implementations supply it.
 */
package app.uploadimage;

import android.net.Uri;

public interface UploadImageItem {
    Uri getUri();
}
