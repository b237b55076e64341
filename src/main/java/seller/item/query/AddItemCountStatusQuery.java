/*
 * Fetches the seller's add-item count status over REST and reshapes it for the add-item details
 * screen. fetchData calls the item API, which is looked up from the registry when the query is
 * built. transformResponse then copies the band, item limit and current item count from the
 * response payload into a SellerAddItemCountStatusBand.
 */
package seller.item.query;

import com.miroro.glass.seller.item.service.CountStatusPayload;
import com.miroro.glass.seller.item.service.SellerItemAddItemCountStatusResponse;
import com.miroro.glass.seller.item.ui.addItemDetails.model.SellerAddItemCountStatusBand;

import itemfeature.SellerItemFeature;
import kotlin.coroutines.Continuation;
import app.module3.ApiRegistry;
import app.apollo.query.BaseRestRequest;
import sellerapi.SellerItemApi;

public final class AddItemCountStatusQuery extends BaseRestRequest {
    public final SellerItemApi service;

    public AddItemCountStatusQuery() {
        super(null, 15);
        this.service = ApiRegistry.requireApi(SellerItemFeature.class).getSellerItemApi();
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.getAddItemCountStatus(continuation);
    }

    @Override
    public final Object transformResponse(Object response) {
        // The payload is read without a null check, so a response with no payload throws a null
        // pointer error. The item limit and current count stay nullable Integers and are passed on
        // unchanged.
        CountStatusPayload payload = ((SellerItemAddItemCountStatusResponse) response).getPayload();
        String band = payload.getBand();
        Integer itemLimit = payload.getItemLimit();
        Integer currentItemCount = payload.getCurrentItemCount();
        return new SellerAddItemCountStatusBand(band, itemLimit, currentItemCount);
    }
}
