/*
 * Shows a toast through the order details view model when the launched activity returns true.
 */
package app.sellerorders;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment;

import app.seller.state2.SellerBaseViewModel;

import androidx.activity.result.ActivityResultCallback;

import kotlin.reflect.KProperty;

public final class ShowToastCallback implements ActivityResultCallback<Boolean> {

    public final SellerOrderDetailsFragment fragment;

    public ShowToastCallback(SellerOrderDetailsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean isLabelClose) {
        KProperty[] propertyArr = SellerOrderDetailsFragment.delegatedProperties;
        // A false result does nothing, and a null result throws when it is unboxed.
        if (isLabelClose) {
            fragment.getViewModel().showToast(StringsHelper.getString(R.string.show_toast_callback_toast));
        }
    }
}
