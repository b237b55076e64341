package scanner;

import app.talbemex.ReportErrorCoroutine;
import app.talbemex.TalbemexDetector;
import callback.ErrorCallback;
import com.talbemex.detector.DMSDetectorView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the detector whose screen shows the SDK's errors: each error is reported to it on the
 * main thread, in its scope.
 */
public final class DetectorHolder implements ErrorCallback {
    public final TalbemexDetector controller;

    public DetectorHolder(TalbemexDetector controller) {
        this.controller = controller;
    }

    @Override
    public void onError(DMSDetectorView.a_2 code, String message) {
        BuildersKt.launch(controller.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
            new ReportErrorCoroutine(controller, code, message));
    }
}
