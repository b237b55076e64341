/*
 * On click, hands the group item view's current item to the item-click callback.
 */
package app.sellerorders;

import android.view.View;

import com.miroro.glass.seller.orders.service.PoGroupItem;
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final Function1<PoGroupItem, Unit> onItemClick;
    public final SellerOrderDetailsGroupItemView groupItemView;

    public ItemClickListener(Function1<PoGroupItem, Unit> function1, SellerOrderDetailsGroupItemView sellerOrderDetailsGroupItemView) {
        this.onItemClick = function1;
        this.groupItemView = sellerOrderDetailsGroupItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        // The item is read when the click happens, not captured in the constructor, so the
        // callback gets whatever item the view holds at that time.
        PoGroupItem poGroupItem = groupItemView.poGroupItem;
        onItemClick.invoke(poGroupItem);
    }
}
