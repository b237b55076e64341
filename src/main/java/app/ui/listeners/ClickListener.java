/*
 * Click listener that hands the clicked view to the wrapped function on every click.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

import living.design.widget.textfield.Select;

public final class ClickListener implements View.OnClickListener {

    public final Function1 callback;

    public ClickListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        int zeroValue = Select.ZERO_VALUE;
        callback.invoke(view);
    }
}
