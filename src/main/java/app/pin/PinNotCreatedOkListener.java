/*
 * Dialog button handler that runs an optional callback and then closes the fragment's parent
 * sheet.
 */
package app.pin;

import android.content.DialogInterface;

import com.miroro.glass.auth.ui.pin.BasePinFragment;

import kotlin.jvm.functions.Function0;

public final class PinNotCreatedOkListener implements DialogInterface.OnClickListener {
    public final BasePinFragment fragment;
    public final Function0 callback;

    public PinNotCreatedOkListener(BasePinFragment fragment, Function0 function0) {
        this.fragment = fragment;
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 function0 = callback;
        // With a null callback only the sheet is dismissed.
        if (function0 != null) {
            function0.invoke();
        }
        // Runs after the callback returns, whether or not one was given.
        fragment.dismissParentSheet();
    }
}
