/*
 * Fetches the available-to-sell unit count for one item and wraps it in a
 * MideLorInventoryResponse. fetchData calls the item API with the item id, and transformResponse
 * reads the count from the payload.
 */
package seller.item.query;

import com.miroro.glass.seller.item.service.SellerItemQuateMexCountQueryResponse;
import com.miroro.glass.seller.item.ui.inventory.model.MideLorInventoryResponse;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import app.apollo.query.BaseRestRequest;
import sellerapi.SellerItemApi;

public final class QuateMexCountQuery extends BaseRestRequest {
    public final SellerItemApi service;
    public final String itemId;

    public QuateMexCountQuery(LinkedHashMap urlVariables, SellerItemApi service, String itemId) {
        // The URL variables go to the base request; the item id is sent only through fetchData.
        super(urlVariables, 14);
        this.service = service;
        this.itemId = itemId;
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.getQuateMexCount(this.itemId, continuation);
    }

    @Override
    public final Object transformResponse(Object obj) {
        SellerItemQuateMexCountQueryResponse response = (SellerItemQuateMexCountQueryResponse) obj;
        // Only the first product is used; an empty list throws IndexOutOfBoundsException, and a
        // missing payload throws a null pointer error.
        return new MideLorInventoryResponse(response.getPayload().getProducts().get(0).getAvailableToSellUnits());
    }
}
