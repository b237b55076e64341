/*
 * Click listener tied to one navigation menu item; on click it passes the item, the clicked view
 * and a label to a three-argument callback.
 */
package app.ui.items;

import android.view.View;

import app.events.SellerNavigationMenuItem;

import kotlin.jvm.functions.Function3;

public final class ItemClickListener implements View.OnClickListener {
    public final Function3 callback;

    public final SellerNavigationMenuItem item;

    public ItemClickListener(Function3 callback, SellerNavigationMenuItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SellerNavigationMenuItem item = this.item;
        String name = item.getCommonAnalyticsMap().get("name");
        // The label is the "name" entry of the item's analytics map, or "" when that entry is
        // absent or null, so the callback never receives a null label.
        String label = name == null ? "" : name;
        callback.invoke(item, view, label);
    }
}
