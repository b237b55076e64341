package seller.email;

import androidx.lifecycle.I_2;
import androidx.lifecycle.J_2;

import app.seller.state2.SellerBaseViewModel;
import app.state.toggle.ToggleState;

/**
 * Exposes the order email toggle state and an email-sent flag. The public read fields point at the
 * same holders as the mutable ones, so writes through either name are seen by both.
 */
public final class SellerOrderEmailViewModel extends SellerBaseViewModel {
    public final I_2<ToggleState> mutableOrderEmail = new I_2();
    public final I_2<ToggleState> orderEmail;
    public final J_2<Boolean> mutableEmailSent = new J_2();
    public final J_2<Boolean> emailSent;

    public SellerOrderEmailViewModel() {
        super("SellerOrderEmailCustomerViewModel");
        this.orderEmail = this.mutableOrderEmail;
        this.emailSent = this.mutableEmailSent;
    }
}
