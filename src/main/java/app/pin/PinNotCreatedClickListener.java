/*
 * Click handler that shows a new PinNotCreatedDialog in the fragment's child fragment manager
 * under its tag; the dialog's negative button gets a PinNotCreatedOkListener carrying the same
 * fragment and callback.
 */
package app.pin;

import android.view.View;

import com.miroro.glass.auth.ui.pin.BasePinFragment;
import com.miroro.glass.auth.ui.pin.PinNotCreatedDialog;

import kotlin.jvm.functions.Function0;

public final class PinNotCreatedClickListener implements View.OnClickListener {
    public final BasePinFragment fragment;
    public final Function0 callback;

    public PinNotCreatedClickListener(BasePinFragment fragment, Function0 function0) {
        this.fragment = fragment;
        // The callback may be null; PinNotCreatedOkListener skips it then.
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        BasePinFragment basePinFragment = fragment;
        basePinFragment.getClass();
        // A new dialog and listener are made on each click.
        PinNotCreatedOkListener pinNotCreatedOkListener = new PinNotCreatedOkListener(basePinFragment, callback);
        PinNotCreatedDialog dialog = new PinNotCreatedDialog();
        dialog.negativeClickListener = pinNotCreatedOkListener;
        dialog.show(basePinFragment.getChildFragmentManager(), basePinFragment.getTAG());
    }
}
