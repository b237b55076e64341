/*
 * Reports error, loading and cancelable flags for shipment details by asking the registered
 * SellerAccessMessageHandler about the WFS section. Details are exposed as one-shot events over
 * detailsLiveData. Each flag looks up the handler again on every call and returns false when none
 * is registered.
 */
package app.seller;

import seller.access.SellerAccessMessageHandler;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import app.model.NavigationSection;

import app.module3.ApiRegistry;

import app.seller.state2.SellerBaseViewModel;

import seller.wfs2.MideLorShipmentState;

public final class SellerShipmentDetailsViewModel extends SellerBaseViewModel {
    public final MutableLiveData<MideLorShipmentState> detailsLiveData = new MutableLiveData<>();
    public final EventLiveData details = EventLiveDataFactory.createEventLiveData(detailsLiveData);

    public SellerShipmentDetailsViewModel() {
        super("SellerShipmentDetailsViewModel", Dispatchers.getIO());
    }

    @Override
    public final boolean isErrorShown() {
        SellerAccessMessageHandler sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler.class);
        // isErrorShown follows isResourceRestricted for WFS.
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.isResourceRestricted(NavigationSection.WFS);
    }

    @Override
    public final boolean isLoading() {
        SellerAccessMessageHandler sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler.class);
        // isLoading follows canAccessResource for WFS, not whether any request is in progress.
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.canAccessResource(NavigationSection.WFS);
    }

    @Override
    public final boolean isCancelable() {
        SellerAccessMessageHandler sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler.class);
        // isCancelable follows hasResourceAccess for WFS.
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.hasResourceAccess(NavigationSection.WFS);
    }
}
