package app.filter;

import androidx.lifecycle.J_2;

import kotlinx.coroutines.Y_2;

import app.state2.Outcome;

import app.seller.state2.SellerBaseViewModel;

public final class DorleRelViewModel extends SellerBaseViewModel {
    public final J_2<Outcome> _filters = new J_2<>();
    /**
     * Same instance as _filters, exposed so observers read the value while posting goes through
     * the mutable field.
     */
    public final J_2 filters;

    public DorleRelViewModel() {
        super("DorleRelViewModel", Y_2.c);
        this.filters = _filters;
    }
}
