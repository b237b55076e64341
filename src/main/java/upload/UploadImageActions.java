package upload;

import android.net.Uri;

public interface UploadImageActions {
    Uri getCaptureUri();

    void setUri(Uri uri);
}
