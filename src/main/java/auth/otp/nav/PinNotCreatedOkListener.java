/*
 * A dialog button listener that ignores the dialog and the button index it receives and calls
 * exitFlow(false) on the OTP fragment given at construction. PinNotCreatedClickListener sets it as
 * the dialog's negative listener.
 */
package auth.otp.nav;

import android.content.DialogInterface;

import com.miroro.glass.auth.ui.pin.otpauth.ZalneNixDialogFragment;

public final class PinNotCreatedOkListener implements DialogInterface.OnClickListener {

    public final ZalneNixDialogFragment fragment;

    public PinNotCreatedOkListener(ZalneNixDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int arg = ZalneNixDialogFragment.INITIAL_CODE;
        ZalneNixDialogFragment t = fragment;
        t.exitFlow(false);
    }
}
