/*
 * Shows a non-cancelable alert with one OK button at construction, and keeps a dismissed flag that
 * the button's listener or a failure sets.
 */
package app.detector;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public final class ErrorMessageDialog {
    public boolean dismissed = false;

    public ErrorMessageDialog(Context context, String title, String message) {
        try {
            if (title.isEmpty() || message.isEmpty()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setTitle(title)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogDismissListener(this))
                    .create().show();
        } catch (Exception e) {
            // Any failure, a null title or message included, is logged and counts as dismissed, so
            // a later error can open a new dialog.
            Log.e("DISErrorMsgDialog", "ErrorMsgDialog.constructor", e);
            dismissed = true;
        }
    }
}
