/*
 * Dialog button handler that ends the PIN bottom-sheet flow with dismissFlow(false), whichever
 * dialog or button fired; PinCloseClickListener attaches it as a negative button.
 */
package app.pin;

import android.content.DialogInterface;

import com.miroro.glass.auth.ui.pin.PinFlowAsBottomSheet;

public final class PinFlowDialogListener implements DialogInterface.OnClickListener {
    public final PinFlowAsBottomSheet fragment;

    public PinFlowDialogListener(PinFlowAsBottomSheet bottomSheet) {
        this.fragment = bottomSheet;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.dismissFlow(false);
    }
}
