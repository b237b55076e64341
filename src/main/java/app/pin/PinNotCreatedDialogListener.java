/*
 * Dialog button handler that only dismisses the PinNotCreatedDialog it was given, leaving the
 * surrounding PIN flow open, unlike PinFlowDialogListener.
 */
package app.pin;

import android.content.DialogInterface;

import com.miroro.glass.auth.ui.pin.PinNotCreatedDialog;

public final class PinNotCreatedDialogListener implements DialogInterface.OnClickListener {
    public final PinNotCreatedDialog dialog;

    public PinNotCreatedDialogListener(PinNotCreatedDialog pinNotCreatedDialog) {
        this.dialog = pinNotCreatedDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}
