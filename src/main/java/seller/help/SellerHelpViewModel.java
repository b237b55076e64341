/*
 * View model for the seller help screen: its base runs work on the IO dispatcher, it exposes
 * HelpMenuAction values through a MutableLiveData that EventLiveDataFactory wraps, and it builds a
 * HelpLinkClickHandler bound to itself.
 */
package seller.help;

import app.module3.ApiRegistry;
import app.registry.Identifiable;
import app.seller.state2.SellerBaseViewModel;
import auth.customer.CustomerDetails2;
import ui.help.menu.HelpMenuAction;
import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;

public final class SellerHelpViewModel extends SellerBaseViewModel {
    public final CustomerDetails2 helpRepository;
    public final HelpLinkClickHandler helper;
    public final MutableLiveData<HelpMenuAction> uiState;
    public final EventLiveData<HelpMenuAction> uiStateFlow;

    public SellerHelpViewModel() throws IllegalAccessException, InstantiationException {
        super("SellerHelpViewModel", Dispatchers.getIO());
        this.uiState = new MutableLiveData<>();
        // Built from uiState, so uiState has to be assigned on the line above first.
        this.uiStateFlow = EventLiveDataFactory.createEventLiveData(this.uiState);
        Identifiable api = ApiRegistry.getApi(CustomerDetails2.class);
        // Uses the ApiRegistry instance when one exists; otherwise reflection creates one, which
        // is where the declared exceptions come from.
        this.helpRepository = (CustomerDetails2)(api != null ? api : CustomerDetails2.class.newInstance());
        this.helper = new HelpLinkClickHandler(this);
    }
}
