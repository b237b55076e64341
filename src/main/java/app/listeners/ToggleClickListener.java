/*
 * Handles a click in one of two ways chosen by the type code: 0 calls the target as a one-argument
 * function with the clicked view, and any other value toggles the secondary switch in an
 * action-button binding.
 */
package app.listeners;

import android.view.View;

import binding.ActionButtonMoreBinding;
import com.miroro.glass.ui.shared.QuantityStepper;

import kotlin.jvm.functions.Function1;

public final class ToggleClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ToggleClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = QuantityStepper.INIT_STATE;
                Function1 function1 = (Function1) this.target;
                function1.invoke(view);
                return;
            default:
                ((ActionButtonMoreBinding) this.target).secondarySwitch.toggle();
                return;
        }
    }
}
