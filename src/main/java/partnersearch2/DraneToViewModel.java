/*
 * View model for a partner search screen that runs its work on the IO dispatcher. Search state is
 * published through stateLiveData, which stateFlow wraps as an event stream, and items holds the
 * partner list. The click handler, the suspend search helper and the debouncer factory each
 * receive this instance, so they all work on the same state.
 */
package partnersearch2;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.search.Debouncer;

import com.miroro.glass.seller.auth.ui.partnersearch.model.PartnerInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.Dispatchers;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import partnersearch.PartnerSearchState;

import app.seller.state2.SellerBaseViewModel;

public final class DraneToViewModel extends SellerBaseViewModel {
    public final MutableLiveData<PartnerSearchState> stateLiveData = new MutableLiveData<>();
    public final EventLiveData stateFlow = EventLiveDataFactory.createEventLiveData(stateLiveData);
    public final ArrayList<PartnerInfo> items = new ArrayList<>();
    public final PartnerClickHandler actions;
    public final PartnerSearchSuspend searchSuspend;
    public final Lazy<Debouncer> repository$delegate;

    public DraneToViewModel() {
        super("DraneToPartnerViewModel", Dispatchers.getIO());
        this.actions = new PartnerClickHandler(this, Dispatchers.getIO());
        this.searchSuspend = new PartnerSearchSuspend(this);
        this.repository$delegate = LazyKt.lazy(new DebouncedSearchFactory(this, Dispatchers.getIO()));
    }

    /** The debounced partner search, built on first access. */
    public final Lazy<Debouncer> getRepository() {
        // Returns the Lazy itself, so the debouncer is built only when a caller first reads its
        // value.
        return this.repository$delegate;
    }
}
