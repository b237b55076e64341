/*
 * Opens SellerOrderCancelActivity with the request stored under the extra key SellerCancelRequest.
 * The activity has to read it back with that same key.
 */
package app.seller.orders2;

import android.app.Activity;
import android.content.Intent;

import android.content.Context;

import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest;
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelActivity;

/**
 * Result contract for the cancel order screen: it takes a SellerOrderCancelRequest and gives back
 * whether the order was cancelled.
 */
public final class CancelOrderContract extends androidx.activity.result.contract.ActivityResultContract<SellerOrderCancelRequest, Boolean> {

    @Override
    public final Intent createIntent(Context context, SellerOrderCancelRequest input) {
        SellerOrderCancelRequest sellerOrderCancelRequest = input;
        Intent intent = new Intent(context, SellerOrderCancelActivity.class);
        intent.putExtra("SellerCancelRequest", sellerOrderCancelRequest);
        return intent;
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        // Only RESULT_OK gives true. The returned intent is ignored, so a cancelled screen or any
        // other result code gives false.
        return resultCode == Activity.RESULT_OK;
    }
}
