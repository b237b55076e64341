/*
 * Click listener that hands the clicked view to a LargeTileButtonBinder, which it stores as a
 * generic Function1 and invokes on each click.
 */
package app.fulfillment.badge;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LargeTileClickListener implements View.OnClickListener {
    public final Function1 action;

    public LargeTileClickListener(LargeTileButtonBinder function1) {
        this.action = function1;
    }

    @Override
    public final void onClick(View it) {
        this.action.invoke(it);
    }
}
