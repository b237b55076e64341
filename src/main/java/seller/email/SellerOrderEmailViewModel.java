/*
 * Holds order email toggle state and email sent flags as LiveData, under the tag given to the base
 * view model.
 */
package seller.email;

import androidx.lifecycle.MutableLiveData;

import app.seller.state2.SellerBaseViewModel;
import app.state.toggle.ToggleState;

public final class SellerOrderEmailViewModel extends SellerBaseViewModel {
    public final MutableLiveData<ToggleState> mutableOrderEmail = new MutableLiveData();
    public final MutableLiveData<ToggleState> orderEmail;
    public final MutableLiveData<Boolean> mutableEmailSent = new MutableLiveData();
    public final MutableLiveData<Boolean> emailSent;

    public SellerOrderEmailViewModel() {
        super("SellerOrderEmailCustomerViewModel");
        // The public fields are the same objects as the mutable ones, typed as MutableLiveData, so
        // anyone holding them can post values too.
        this.orderEmail = this.mutableOrderEmail;
        this.emailSent = this.mutableEmailSent;
    }
}
