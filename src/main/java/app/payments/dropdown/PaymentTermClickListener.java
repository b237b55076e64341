/*
 * Click handler that shows the stored items in a drop-down through the fragment's view model,
 * titled from a string resource and tagged with the id of the binding's field view. After the
 * drop-down is requested, that id is also stored as the view model's last request code.
 */
package app.payments.dropdown;

import app.styledtext.StringsHelper;
import app.seller.state2.SellerBaseViewModel;

import android.view.View;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData;
import com.miroro.glass.seller.payments.ui.paymentDetails.view.SellerPaymentDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public final class PaymentTermClickListener implements View.OnClickListener {
    public final SellerPaymentDetailsFragment fragment;
    /**
     * Held by reference and passed to every drop-down this listener opens.
     */
    public final List items;

    public PaymentTermClickListener(SellerPaymentDetailsFragment sellerPaymentDetailsFragment, ArrayList list) {
        this.fragment = sellerPaymentDetailsFragment;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SellerBaseViewModel viewModel;
        viewModel = this.fragment.getViewModel();
        // The binding is read on each click rather than at construction, so it must be available
        // when the view is clicked.
        int id = this.fragment.getBinding().field.getId();
        String title = StringsHelper.getString(R.string.payment_method_click_title);
        viewModel.showDropDown(new SellerCommonDropDownData(title, id, this.items));
        viewModel.setLastRequestCode(id);
    }
}
