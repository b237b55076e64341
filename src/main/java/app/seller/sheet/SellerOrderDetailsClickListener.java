/*
 * On click, records a view event named crossClose whose action carries the order id, then
 * dismisses the bottom sheet.
 */
package app.seller.sheet;

import analytics.pageview.PageTracker;

import android.view.View;

import app.actions2.RouteAndTrackAction;
import app.module3.ApiRegistry;

import com.miroro.glass.seller.orders.service.OrderDetails;
import com.miroro.glass.seller.orders.service.SellerOrderDetailsResponse;
import com.miroro.glass.seller.orders.ui.orderdetails.view.viewDetailSheet.SellerOrderAllDetailBottomSheet;

public final class SellerOrderDetailsClickListener implements View.OnClickListener {
    public final SellerOrderDetailsResponse response;
    public final SellerOrderAllDetailBottomSheet bottomSheet;

    public SellerOrderDetailsClickListener(SellerOrderDetailsResponse sellerOrderDetailsResponse, SellerOrderAllDetailBottomSheet sellerOrderAllDetailBottomSheet) {
        this.response = sellerOrderDetailsResponse;
        this.bottomSheet = sellerOrderAllDetailBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        SellerOrderDetailsResponse response = this.response;
        OrderDetails orderDetails;
        String id;
        // A missing response or missing order details both leave the id null instead of failing.
        if (response != null && (orderDetails = response.getOrderDetails()) != null) {
            id = orderDetails.getOrderId();
        } else {
            id = null;
        }
        // String.valueOf turns a null id into the text "null", so the action never receives a null
        // id.
        String orderId = String.valueOf(id);
        // The tracker is looked up in the registry on every click; the action is built from the
        // order id and the constant 1.
        ApiRegistry.get(PageTracker.class).trackViewEvent(view, "crossClose", new RouteAndTrackAction(orderId, 1));
        // Dismissal happens only after tracking, so the event is recorded before the sheet goes
        // away.
        this.bottomSheet.dismiss();
    }
}
