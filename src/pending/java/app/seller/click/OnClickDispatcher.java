package app.seller.click;

import seller.listeners.ClickTarget;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Passes its fixed item to the callback on each click; the clicked view is ignored.
 */
public final class OnClickDispatcher implements View.OnClickListener {
    public final Function1 callback;
    public final ClickTarget item;

    public OnClickDispatcher(Function1 callback, ClickTarget item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(item);
    }
}
