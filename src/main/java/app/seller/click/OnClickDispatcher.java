/*
 * Click listener that passes the same CategoryTile to its callback on every click, whichever view
 * was clicked.
 */
package app.seller.click;

import seller.listeners.CategoryTile;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OnClickDispatcher implements View.OnClickListener {
    public final Function1 callback;
    public final CategoryTile item;

    public OnClickDispatcher(Function1 callback, CategoryTile item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The callback's return value is discarded.
        callback.invoke(item);
    }
}
