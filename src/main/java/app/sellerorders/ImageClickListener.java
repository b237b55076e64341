/*
 * Forwards a click on an order group item to a callback, passing the binding's item image view and
 * the item the group view holds at that moment. Because the item is read at click time, a view
 * rebound to another item reports the new one.
 */
package app.sellerorders;

import android.view.View;
import android.widget.ImageView;

import com.miroro.glass.seller.orders.service.PoGroupItem;
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView;

import app.bindings.SellerOrderDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageClickListener implements View.OnClickListener {

    public final SellerOrderDetailsBinding binding;
    public final SellerOrderDetailsGroupItemView view;
    public final Function2<? super ImageView, ? super PoGroupItem, Unit> onImageClick;

    public ImageClickListener(Function2<? super ImageView, ? super PoGroupItem, Unit> function2, SellerOrderDetailsBinding binding, SellerOrderDetailsGroupItemView sellerOrderDetailsGroupItemView) {
        this.onImageClick = function2;
        this.binding = binding;
        this.view = sellerOrderDetailsGroupItemView;
    }

    @Override
    public final void onClick(View view) {

        int i = SellerOrderDetailsGroupItemView.DEFAULT_POSITION;
        // The binding's image view is passed, not the clicked view parameter, so the callback gets
        // the item image even if the listener is attached elsewhere.
        ImageView imageView = binding.itemImage;
        PoGroupItem poGroupItem = this.view.poGroupItem;
        this.onImageClick.invoke(imageView, poGroupItem);
    }
}
