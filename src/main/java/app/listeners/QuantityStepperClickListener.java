/*
 * Passes each click straight to the accessibility callback it was built with.
 */
package app.listeners;

import android.view.View;

import com.miroro.glass.ui.shared.AccessibilityFlushLambda;
import com.miroro.glass.ui.shared.QuantityStepper;

import kotlin.jvm.functions.Function1;

public final class QuantityStepperClickListener implements View.OnClickListener {
    public final Function1 callback;

    /**
     * The accessibility lambda is stored as a plain one-argument function and is called with the
     * clicked view.
     */
    public QuantityStepperClickListener(AccessibilityFlushLambda function1) {
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        int i = QuantityStepper.INIT_STATE;
        Function1 callback = this.callback;
        callback.invoke(view);
    }
}
