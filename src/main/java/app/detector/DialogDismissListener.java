/*
 * Closes the dialog when its button is pressed and marks the owning ErrorMessageDialog dismissed,
 * so ErrorReporter may build a new one.
 */
package app.detector;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final ErrorMessageDialog dialog;

    public DialogDismissListener(ErrorMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
            dialog.dismissed = true;
        }
    }
}
