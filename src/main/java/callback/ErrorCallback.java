package callback;

import com.talbemex.detector.DMSDetectorView;

/**
 * Receives the scanner SDK's errors in place of its own error dialog.
 */
public interface ErrorCallback {
    void onError(DMSDetectorView.a_2 code, String message);
}
