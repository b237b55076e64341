/*
 * Loads the ingestion errors of one feed, narrowed by the filters, and presents them with the same
 * SellerItemErrors model used for feed item errors. fetchData sends the feed id and the filters.
 * transformResponse walks down through the payload, its ingestion errors and their list, stopping
 * without error at any null level. It maps each error's description and type into a
 * SellerItemError.
 */
package seller.item.query;

import com.miroro.glass.seller.item.service.IngestionError;
import com.miroro.glass.seller.item.service.IngestionErrors;
import com.miroro.glass.seller.item.service.SellerFeedIngestionErrorPayload;
import com.miroro.glass.seller.item.service.SellerFeedIngestionErrorQueryResponse;
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemError;
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sellerquery.FeedErrorQueryParam;
import kotlin.coroutines.Continuation;
import app.apollo.query.BaseRestRequest;
import sellerapi.SellerItemApi;

public final class IngestionErrorsQuery extends BaseRestRequest {
    public final SellerItemApi service;
    public final String feedId;
    public final Map<FeedErrorQueryParam, String> filters;

    public IngestionErrorsQuery(SellerItemApi service, String feedId, Map<FeedErrorQueryParam, String> filters) {
        super(null, 15);
        this.service = service;
        this.feedId = feedId;
        this.filters = filters;
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.getFeedIngestionErrors(this.feedId, this.filters, continuation);
    }

    @Override
    public final Object transformResponse(Object obj) {
        SellerFeedIngestionErrorQueryResponse response = (SellerFeedIngestionErrorQueryResponse) obj;
        ArrayList arrayList = new ArrayList();
        SellerFeedIngestionErrorPayload sellerFeedIngestionErrorPayload = response.getPayload();
        // A null at any level yields an empty error list rather than a failure.
        if (sellerFeedIngestionErrorPayload != null) {
            IngestionErrors ingestionErrors = sellerFeedIngestionErrorPayload.getIngestionErrors();
            if (ingestionErrors != null) {
                List<IngestionError> list = ingestionErrors.getIngestionError();
                if (list != null) {
                    for (IngestionError ingestionError : list) {
                        // Unlike the feed item errors, the count here is fixed at 0, because no
                        // total is read from this payload.
                        arrayList.add(new SellerItemError(ingestionError.getDescription(), ingestionError.getType(), true, 0, 0));
                    }
                }
            }
        }
        return new SellerItemErrors(arrayList, "", "", false, null);
    }
}
