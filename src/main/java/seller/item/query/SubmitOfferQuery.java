/*
 * Sends the offer payload given at construction to the item API. The reply is mapped to a
 * SellerItemSubmitOfferResponse that carries nothing but the feed id.
 */
package seller.item.query;

import com.miroro.glass.seller.item.service.SellerItemSubmitOfferQueryResponse;
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerItemSubmitOfferResponse;

import java.util.LinkedHashMap;

import itemfeature.SellerItemFeature;
import selleritem.SellerItemSubmitOfferRequestPayload;
import kotlin.coroutines.Continuation;
import app.module3.ApiRegistry;
import app.apollo.query.BaseRestRequest;
import sellerapi.SellerItemApi;

/**
 * Submits an offer and returns the id of the feed the server created for it.
 */
public final class SubmitOfferQuery extends BaseRestRequest {
    public final SellerItemSubmitOfferRequestPayload offerInput;
    public final SellerItemApi service;

    public SubmitOfferQuery(LinkedHashMap urlVariables, SellerItemSubmitOfferRequestPayload offerInput) {
        super(urlVariables, 14);
        // The API is resolved from the registry for each new query, unlike the queries that take a
        // SellerItemApi argument.
        this.service = ApiRegistry.requireApi(SellerItemFeature.class).getSellerItemApi();
        this.offerInput = offerInput;
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.submitOffer(this.offerInput, continuation);
    }

    @Override
    public final Object transformResponse(Object obj) {
        SellerItemSubmitOfferQueryResponse response = (SellerItemSubmitOfferQueryResponse) obj;
        // The payload is read without a null check, so a reply without one throws a null pointer
        // error.
        return new SellerItemSubmitOfferResponse(response.getPayload().getFeedId());
    }
}
