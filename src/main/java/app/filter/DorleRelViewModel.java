/*
 * Passes its name and the IO dispatcher to the base view model; filters is the very same
 * MutableLiveData as _filters, not a read-only copy.
 */
package app.filter;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;

import app.state2.Outcome;

import app.seller.state2.SellerBaseViewModel;

public final class DorleRelViewModel extends SellerBaseViewModel {
    public final MutableLiveData<Outcome> _filters = new MutableLiveData<>();
    public final MutableLiveData filters;

    public DorleRelViewModel() {
        super("DorleRelViewModel", Dispatchers.getIO());
        this.filters = _filters;
    }
}
