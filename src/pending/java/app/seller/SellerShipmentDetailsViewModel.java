package app.seller;

import seller.access.SellerAccessMessageHandler;

import androidx.lifecycle.I_2;

import kotlinx.coroutines.Y_2;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import app.model.NavigationSection;

import app.module3.ApiRegistry;

import app.seller.state2.SellerBaseViewModel;

import seller.wfs2.MideLorShipmentState;

/**
 * Each access check answers false when no SellerAccessMessageHandler is registered.
 */
public final class SellerShipmentDetailsViewModel extends SellerBaseViewModel {
    public final I_2<MideLorShipmentState> detailsLiveData = new I_2<>();
    public final EventLiveData details = EventLiveDataFactory.createEventLiveData(detailsLiveData);

    public SellerShipmentDetailsViewModel() {
        super("SellerShipmentDetailsViewModel", Y_2.c);
    }

    /**
     * The error is shown when WFS is restricted for this seller.
     */
    @Override
    public final boolean isErrorShown() {
        SellerAccessMessageHandler sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler.class);
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.isResourceRestricted(NavigationSection.WFS);
    }

    /**
     * Loading is reported while the seller can access the WFS resource.
     */
    @Override
    public final boolean isLoading() {
        SellerAccessMessageHandler sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler.class);
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.canAccessResource(NavigationSection.WFS);
    }

    /**
     * Cancelable is tied to whether the seller has WFS resource access.
     */
    @Override
    public final boolean isCancelable() {
        SellerAccessMessageHandler sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler.class);
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.hasResourceAccess(NavigationSection.WFS);
    }
}
