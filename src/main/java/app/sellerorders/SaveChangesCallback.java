/*
 * Handles the boolean result of a save-changes activity for the order details screen. A true
 * result shows a toast through the fragment's view model and then reloads the last requested order
 * by calling loadOrderDetails with true as the second argument. A false result does nothing.
 */
package app.sellerorders;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment;

import app.seller.state2.SellerBaseViewModel;

import seller.orderdetails.SellerOrderDetailsViewModel;

import androidx.activity.result.ActivityResultCallback;

import kotlin.reflect.KProperty;

public final class SaveChangesCallback implements ActivityResultCallback<Boolean> {

    public final SellerOrderDetailsFragment fragment;

    public SaveChangesCallback(SellerOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean success) {
        KProperty[] propertyArr = SellerOrderDetailsFragment.delegatedProperties;
        // The Boolean is unboxed here, so a null result throws a NullPointerException.
        if (success) {
            SellerOrderDetailsFragment delegate = fragment;
            SellerOrderDetailsViewModel viewModel = delegate.getViewModel();
            viewModel.showToast(StringsHelper.getString(R.string.save_changes_callback_toast));
            // Reload the order once the changes are saved
            String orderId = viewModel.getLastRequestedOrderId();
            // If no order has been requested yet, there is no reload, but the toast has already
            // been shown.
            if (orderId != null) {
                viewModel.loadOrderDetails(orderId, true);
            }
        }
    }
}
