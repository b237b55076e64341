/*
 * Result contract that opens SellerOrderEmailCustomerActivity with the request under the extra key
 * emailCustomerRequest. It reads back the SellerSendEmailResult flag from the returned extras.
 */
package app.seller.orders2;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import android.content.Context;

import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest;
import com.miroro.glass.seller.orders.ui.emailCustomer.view.SellerOrderEmailCustomerActivity;

public final class EmailCustomerContract extends androidx.activity.result.contract.ActivityResultContract<SellerOrderEmailCustomerRequest, Boolean> {

    @Override
    public final Intent createIntent(Context context, SellerOrderEmailCustomerRequest input) {
        SellerOrderEmailCustomerRequest sellerOrderEmailCustomerRequest = input;
        Intent intent = new Intent(context, SellerOrderEmailCustomerActivity.class);
        intent.putExtra("emailCustomerRequest", sellerOrderEmailCustomerRequest);
        return intent;
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        // The result is false unless the code is RESULT_OK and the intent has extras. getBoolean
        // also gives false when the key is absent, so RESULT_OK with an empty Bundle gives false.
        BaseBundle extras = intent != null ? intent.getExtras() : null;
        return extras != null && resultCode == Activity.RESULT_OK ? extras.getBoolean("SellerSendEmailResult") : Boolean.FALSE;
    }
}
