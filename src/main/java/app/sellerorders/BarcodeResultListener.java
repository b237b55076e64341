/*
 * Receives the result of an activity launched from the seller order details screen and forwards a
 * scanned barcode string to the fragment's view model with postValue. Only a RESULT_OK result
 * whose intent has extras holding a non-null string under "BARCODE" gets through. A cancelled
 * result, null data, null extras or a missing key are all dropped silently.
 */
package app.sellerorders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment;

import androidx.activity.result.ActivityResultCallback;

import kotlin.reflect.KProperty;

public final class BarcodeResultListener implements ActivityResultCallback<ActivityResult> {
    public final SellerOrderDetailsFragment fragment;

    public BarcodeResultListener(SellerOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SellerOrderDetailsFragment delegate = fragment;
        KProperty[] propertyArr = SellerOrderDetailsFragment.delegatedProperties;
        if (result.getResultCode() == Activity.RESULT_OK) {

            Intent data = result.getData();
            if (data != null) {
                Bundle extra = data.getExtras();
                if (extra != null) {
                    // The key must match the one the launched activity writes. With any other key
                    // this returns null and the scan is ignored without error.
                    String barCode = extra.getString("BARCODE");
                    if (barCode != null) {
                        // The barcode text is pushed to the view model's barcode-scan value, the
                        // setup event's barcodeScanLiveData.
                        delegate.getViewModel().getSnackbarEvents().postValue(barCode);
                    }
                }
            }
        }
    }
}
