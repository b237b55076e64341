/*
 * Launches the system camera so it writes a photo into a freshly created file. First it builds an
 * IMAGE_CAPTURE intent asking for the rear camera. Then it creates a timestamped file through the
 * UpdateFileProvider platform API and converts the file to a Uri. Last, it stores that Uri in
 * captureUri, attaches it as the output target and starts the activity. File creation, Uri
 * conversion and launch each catch their own exception, log it and skip the remaining steps.
 */
package upload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import logging.Logger3;
import app.module3.ApiRegistry;
import app.update.contract.UpdateFileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class DefaultCaptureImageController implements UploadImageActions {
    public Uri captureUri;

    /**
     * The file is named image_<yyyyMMdd_HHmmss>_.jpeg using the default locale, so the name has
     * one-second resolution. An IOException from createFile reaches the caller.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        Object platformApi = ApiRegistry.getPlatformApi(UpdateFileProvider.class);
        return ((UpdateFileProvider) platformApi).createFile(context, "image_" + timeStamp + "_.jpeg");
    }

    @Override
    public final Uri getUri() {
        return this.captureUri;
    }

    @Override
    public final void setUri(Uri uri) {
        this.captureUri = uri;
    }

    public final void launchCapture(Context context) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // These extras ask for the rear camera; camera apps that do not read a key ignore it.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", false);
        String manufacturer = Build.MANUFACTURER;
        // The contains check is case-sensitive because ignoreCase is false, so the manufacturer
        // string must hold the literal exactly as written to add the extra keys.
        if (manufacturer != null && StringsKt.contains(manufacturer, "samsung", false)) {
            // Intent extras are stored by key, so the second put wins: camerafacing ends as "back"
            // and previous_mode as "back".
            intent.putExtra("camerafacing", "rear");
            intent.putExtra("camerafacing", "back");
            intent.putExtra("previous_mode", "rear");
            intent.putExtra("previous_mode", "back");
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 0);
            intent.putExtra("android.intent.extras.LENS_FACING_BACK", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_REAR", 1);
            intent.putExtra("android.intent.extra.USE_REAR_CAMERA", true);
        }
        Uri uri2 = null;
        File file;
        // A failure here is logged and leaves file null, which skips the Uri lookup and the
        // launch.
        try {
            file = createImageFile(context);
        } catch (IOException e) {
            Logger3.logError("DefaultCaptureImageController", "Failed to create image file: " + e.getMessage(), e);
            file = null;
        }
        if (file != null) {
            try {
                // Any exception from the conversion is logged and leaves uri2 null, so no activity
                // is started.
                Object platformApi2 = ApiRegistry.getPlatformApi(UpdateFileProvider.class);
                uri2 = ((UpdateFileProvider) platformApi2).toUri(context, file);
            } catch (Exception e2) {
                Logger3.logError("DefaultCaptureImageController", "Failed to get photo URI: " + e2.getMessage(), e2);
            }
            if (uri2 != null) {
                try {
                    // captureUri is assigned before startActivity, so it holds the new Uri even if
                    // the launch then throws.
                    this.captureUri = uri2;
                    // "output" is the platform's EXTRA_OUTPUT key, which tells the camera app
                    // where to write the full-size image.
                    intent.putExtra("output", uri2);
                    context.startActivity(intent);
                } catch (Exception e3) {
                    Logger3.logError("DefaultCaptureImageController", "Failed to launch capture image intent: " + e3.getMessage(), e3);
                    new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri2);
                }
            }
        }
    }
}
