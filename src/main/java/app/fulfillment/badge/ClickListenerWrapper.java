/*
 * Adapts a Kotlin one-argument function into an Android View.OnClickListener and passes the
 * clicked view to it.
 */
package app.fulfillment.badge;

import android.view.View;

import com.miroro.glass.ui.product.tile.YouSaveBadgeView.ClickListenerAdapter;

import kotlin.jvm.functions.Function1;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final Function1 action;

    /**
     * The constructor accepts only a ClickListenerAdapter, but the field keeps it as a raw
     * Function1.
     */
    public ClickListenerWrapper(ClickListenerAdapter function1) {
        this.action = function1;
    }

    @Override
    public final void onClick(View it) {
        this.action.invoke(it);
    }
}
