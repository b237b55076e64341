/*
 * On click, calls the toggle callback with the constant false and the group view's current item.
 * It never reads any checked state, so every click reports false.
 */
package app.sellerorders;

import android.view.View;

import com.miroro.glass.seller.orders.service.PoGroupItem;
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleItemClickListener implements View.OnClickListener {
    public final Function2<? super Boolean, ? super PoGroupItem, Unit> onToggle;
    public final SellerOrderDetailsGroupItemView groupItemView;

    public ToggleItemClickListener(Function2<? super Boolean, ? super PoGroupItem, Unit> function2, SellerOrderDetailsGroupItemView sellerOrderDetailsGroupItemView) {
        this.onToggle = function2;
        this.groupItemView = sellerOrderDetailsGroupItemView;
    }

    @Override
    public final void onClick(View view) {

        SellerOrderDetailsGroupItemView groupItemView = this.groupItemView;

        // The item is read from the group view at click time rather than captured in the
        // constructor.
        PoGroupItem poGroupItem = groupItemView.poGroupItem;
        onToggle.invoke(Boolean.FALSE, poGroupItem);
    }
}
