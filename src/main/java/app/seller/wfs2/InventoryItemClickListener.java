package app.seller.wfs2;

import android.view.View;

import com.miroro.glass.seller.wfs.model.MideLorInventoryItem;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

import app.seller.util.StringUtils;

import ui.binding2.BindingViewHolder;

/**
 * Responsible for capture the callback on Inventory click
 */
public final class InventoryItemClickListener implements View.OnClickListener {
    public final Function3 callback;
    public final MideLorInventoryItem item;
    public final BindingViewHolder orderItem;

    /**
     * @param callback               Function that is invoked when the user clicks on the item.
     * @param mideLorInventoryItem the clicked item
     * @param bindingViewHolder      the holder showing the item
     */
    public InventoryItemClickListener(Function3 callback, MideLorInventoryItem mideLorInventoryItem, BindingViewHolder bindingViewHolder) {
        this.callback = callback;
        this.item = mideLorInventoryItem;
        this.orderItem = bindingViewHolder;
    }

    /**
     * This function is called when the user clicks on a list item.
     * It passes the selected MideLorInventoryItem, the view and the click details to the callback function.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // The position is read at click time and may be null, which String.valueOf turns into the
        // text "null". Name and id are normalized with the default arguments.
        HashMap hashMap = MapsKt.hashMapOf(TuplesKt.to("displayOrder", String.valueOf(this.orderItem.getPositionOrNull())), TuplesKt.to("itemName", StringUtils.formatText(this.item.getProductName())), TuplesKt.to("itemId", StringUtils.formatText(this.item.getItemId())));
        // The callback receives item, clicked view and the analytics map in that order.
        this.callback.invoke(this.item, view, hashMap);
    }
}
