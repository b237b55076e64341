/*
 * Passes each click on the unit-of-measure control to the function it was built with, along with
 * the clicked view.
 */
package app.listeners;

import android.view.View;

import com.miroro.glass.ui.shared.UnitOfMeasureSelector;

import kotlin.jvm.functions.Function1;

public final class UnitOfMeasureClickListener implements View.OnClickListener {
    public final Function1 callback;

    public UnitOfMeasureClickListener(Function1 action) {
        this.callback = action;
    }

    @Override
    public final void onClick(View view) {
        int i = UnitOfMeasureSelector.INIT_STATE;
        Function1 callback = this.callback;
        callback.invoke(view);
    }
}
