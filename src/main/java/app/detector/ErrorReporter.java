/*
 * Routes error reports either to a coroutine on the detector controller or to a local alert
 * dialog. The two public helpers resolve string resource ids and pass the texts to
 * showErrorDialog, which checks listener. When it is set, the report goes to the controller's
 * scope. When it is null, a dialog is shown, at most one open per reporter at a time.
 */
package app.detector;

import android.content.Context;

import callback.ErrorCallback;

import com.talbemex.detector.DMSDetectorView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import scanner.DetectorHolder;
import app.talbemex.ReportErrorCoroutine;
import app.talbemex.TalbemexDetector;

public final class ErrorReporter {
    /**
     * When non-null it must be a DetectorHolder, since showErrorDialog casts it to reach the
     * controller.
     */
    public ErrorCallback listener = null;
    public final Context context;

    public ErrorReporter(Context context) {
        this.context = context;
    }

    public final void showErrorById(DMSDetectorView.a_2 error, int titleId, int messageId) {
        showErrorDialog(error, context.getResources().getString(titleId),
                context.getResources().getString(messageId));
    }

    public final void showErrorWithMessage(DMSDetectorView.a_2 error, int titleId, String message) {
        showErrorDialog(error, context.getResources().getString(titleId), message);
    }

    public ErrorMessageDialog errorDialog = null;

    public final void showErrorDialog(DMSDetectorView.a_2 code, String title, String message) {
        if (listener != null) {
            TalbemexDetector controller = ((DetectorHolder) listener).controller;
            CoroutineScope scope = controller.scope;
            // loads the dispatchers before the main dispatcher is taken
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The title is not passed on; only the code and message reach ReportErrorCoroutine,
            // which runs on the main dispatcher.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportErrorCoroutine(controller, code, message));
        } else {
            try {
                if (title.isEmpty() || message == null || message.isEmpty()) {
                    return;
                }
                // A dialog still open blocks a new one, and the report is then dropped rather than
                // queued.
                if (errorDialog == null || errorDialog.dismissed) {
                    errorDialog = new ErrorMessageDialog(context, title, message);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
