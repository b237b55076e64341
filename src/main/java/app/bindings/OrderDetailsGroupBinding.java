/*
 * Holds two order-details group item views with no separate container; the first one doubles as
 * the binding root, so getRoot returns firstItem while secondItem is reached only through its
 * field.
 */
package app.bindings;

import android.view.View;

import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView;

import androidx.viewbinding.ViewBinding;

public final class OrderDetailsGroupBinding implements ViewBinding {
    public final SellerOrderDetailsGroupItemView firstItem;
    public final SellerOrderDetailsGroupItemView secondItem;

    public OrderDetailsGroupBinding(SellerOrderDetailsGroupItemView sellerOrderDetailsGroupItemView, SellerOrderDetailsGroupItemView sellerOrderDetailsGroupItemView2) {
        this.firstItem = sellerOrderDetailsGroupItemView;
        this.secondItem = sellerOrderDetailsGroupItemView2;
    }

    @Override
    public final View getRoot() {
        return this.firstItem;
    }

}
