/*
 * Click listener bound to one navigation pill. Each click passes that pill, not the clicked view,
 * to the given function, so one function can serve many pills.
 */
package app.seller.pills;

import android.view.View;

import app.navigation8.NavigationPill;

import kotlin.jvm.functions.Function1;

public final class InvokeClickListener implements View.OnClickListener {
    public final Function1 action;
    public final NavigationPill item;

    public InvokeClickListener(Function1<? super NavigationPill, ?> gate, NavigationPill pill) {
        this.action = gate;
        this.item = pill;
    }

    @Override
    public final void onClick(View it) {
        this.action.invoke(this.item);
    }
}
