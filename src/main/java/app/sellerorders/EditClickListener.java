/*
 * On click, switches the group item view into edit mode and then updates its view state and
 * refreshes its item list. Both of those later steps run with inEditMode already true.
 */
package app.sellerorders;

import android.view.View;

import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView;

public final class EditClickListener implements View.OnClickListener {

    public final SellerOrderDetailsGroupItemView groupItemView;

    public EditClickListener(SellerOrderDetailsGroupItemView sellerOrderDetailsGroupItemView) {
        this.groupItemView = sellerOrderDetailsGroupItemView;
    }

    @Override
    public final void onClick(View v) {

        groupItemView.inEditMode = true;
        groupItemView.updateViewState();
        groupItemView.refreshItemList();
    }
}
