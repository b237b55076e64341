/*
 * Click handler that opens a drop-down of the stored items on the fragment's view model, titled
 * from a string resource and tagged with the id of the binding's field view. The same id is passed
 * in the drop-down data and then saved as the view model's last request code.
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

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final SellerPaymentDetailsFragment fragment;
    /**
     * Kept as passed, not copied, and handed to each drop-down built on click.
     */
    public final List items;

    public PaymentMethodClickListener(SellerPaymentDetailsFragment sellerPaymentDetailsFragment, ArrayList list) {
        this.fragment = sellerPaymentDetailsFragment;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SellerBaseViewModel viewModel;
        viewModel = this.fragment.getViewModel();
        // Read from the binding at click time, so the binding must exist when the click fires.
        int id = this.fragment.getBinding().field.getId();
        String title = StringsHelper.getString(R.string.payment_method_click_title);
        viewModel.showDropDown(new SellerCommonDropDownData(title, id, this.items));
        viewModel.setLastRequestCode(id);
    }
}
