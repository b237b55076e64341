package app.seller.orders2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest;
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelActivity;

/**
 * Result contract for the cancel order screen. The input must be a SellerOrderCancelRequest, or
 * the cast fails.
 */
public final class CancelOrderContract extends androidx.activity.result.contract.ActivityResultContract {

    @Override
    public final Intent a(ComponentActivity componentActivity, Object input) {
        SellerOrderCancelRequest sellerOrderCancelRequest = (SellerOrderCancelRequest) input;
        Intent intent = new Intent(componentActivity, SellerOrderCancelActivity.class);
        // The key "SellerCancelRequest" must match the key the cancel activity reads.
        intent.putExtra("SellerCancelRequest", sellerOrderCancelRequest);
        return intent;
    }

    @Override
    public final Object c(int resultCode, Intent intent) {
        // Returns a Boolean: true only for RESULT_OK; the returned Intent is ignored.
        return resultCode == Activity.RESULT_OK;
    }
}
