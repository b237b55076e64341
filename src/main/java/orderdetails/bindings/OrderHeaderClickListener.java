/*
 * Click listener that passes the order header it was built with to a one-argument callback. One
 * callback can then serve many header rows, each listener bound to its own header.
 */
package orderdetails.bindings;

import android.view.View;

import com.miroro.glass.seller.orders.ui.orderdetails.model.SellerOrderHeader;

import kotlin.jvm.functions.Function1;

public final class OrderHeaderClickListener implements View.OnClickListener {
    public final Function1 action;
    public final SellerOrderHeader header;

    public OrderHeaderClickListener(Function1 action, SellerOrderHeader sellerOrderHeader) {
        this.action = action;
        this.header = sellerOrderHeader;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 action = this.action;
        action.invoke(this.header);
    }
}
