/*
 * Handles the result of a file picker and answers the WebView file callback held on the fragment.
 * An OK result passes the parsed URIs and clears the stored callback, and a cancelled result
 * passes null. Any other result code leaves the callback untouched.
 */
package app.linkout;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;

import com.miroro.glass.auth.ui.linkout.LinkOutFragment;

import androidx.activity.result.ActivityResultCallback;

public final class FileChooserResultCallback implements ActivityResultCallback {

    public final LinkOutFragment fragment;

    public FileChooserResultCallback(LinkOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.getResultCode();
        LinkOutFragment fragment = this.fragment;
        // 0 is RESULT_CANCELED and -1 is RESULT_OK, so any other code falls through and returns
        // without calling back.
        if (resultCode != 0) {
            if (resultCode == -1) {
                ValueCallback<Uri[]> valueCallback = fragment.filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, activityResult.getData()));
                    // Clearing the field marks the request as answered, so the same callback is
                    // not called again on this path.
                    fragment.filePathCallback = null;
                    return;
                }
                return;
            }
            return;
        }
        ValueCallback<Uri[]> cancelledCallback = fragment.filePathCallback;
        if (cancelledCallback != null) {
            // Passing null tells the WebView that no file was chosen.
            cancelledCallback.onReceiveValue(null);
        }
    }
}
