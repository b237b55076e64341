/*
 * Loads the per-item errors of one feed, narrowed by the given filters, and turns them into a
 * SellerItemErrors list. fetchData passes the feed id and the filter map to the item API.
 * transformResponse builds one SellerItemError for each result that has error details, joining
 * that result's messages into one string. Each error is also stamped with the payload's total
 * result count.
 */
package seller.item.query;

import com.miroro.glass.seller.item.service.ErrorDetails;
import com.miroro.glass.seller.item.service.ItemFeedError;
import com.miroro.glass.seller.item.service.SellerFeedErrorPayload;
import com.miroro.glass.seller.item.service.SellerFeedErrorQueryResponse;
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemError;
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sellerquery.FeedErrorQueryParam;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import app.apollo.query.BaseRestRequest;
import sellerapi.SellerItemApi;

public final class FeedErrorsQuery extends BaseRestRequest {
    public final SellerItemApi service;
    public final String feedId;
    public final Map<FeedErrorQueryParam, String> filters;

    public FeedErrorsQuery(SellerItemApi service, String feedId, Map<FeedErrorQueryParam, String> filters) {
        super(null, 15);
        this.service = service;
        this.feedId = feedId;
        this.filters = filters;
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.getFeedErrors(this.feedId, this.filters, continuation);
    }

    @Override
    public final Object transformResponse(Object obj) {
        int intValue;
        Integer totalResults;
        SellerFeedErrorQueryResponse response = (SellerFeedErrorQueryResponse) obj;
        SellerFeedErrorPayload payload = response.getPayload();
        // A missing payload or a missing total count falls back to 0 rather than failing.
        if (payload != null && (totalResults = payload.getTotalResults()) != null) {
            intValue = totalResults.intValue();
        } else {
            intValue = 0;
        }
        ArrayList arrayList = new ArrayList();
        if (payload != null) {
            List<ItemFeedError> list = payload.getResults();
            if (list != null) {
                for (ItemFeedError itemFeedError : list) {
                    List<ErrorDetails> errorDetailsList = itemFeedError.getErrorObj();
                    // Results with a null detail list are skipped, so the output can hold fewer
                    // entries than the payload has results. An empty detail list still yields an
                    // entry, with an empty message.
                    if (errorDetailsList != null) {
                        // Joins all error messages of the item, separated by blank lines
                        String message = "";
                        int index = 0;
                        for (ErrorDetails errorDetails : errorDetailsList) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            message = message + errorDetails.getInfo();
                            // The separator is added after every detail except the last. For
                            // example, infos "A" and "B" give "A\n\nB", with nothing after "B".
                            if (index != CollectionsKt.getLastIndex(errorDetailsList)) {
                                message = message + "\n\n";
                            }
                            index = nextIndex;
                        }
                        // The item status is the second value, true and 0 are fixed values, and
                        // the payload total is repeated in every row.
                        arrayList.add(new SellerItemError(message, itemFeedError.getItemStatus(), true, 0, intValue));
                    }
                }
            }
        }
        // The two empty strings, false and null are the same for every response; only the error
        // list varies.
        return new SellerItemErrors(arrayList, "", "", false, null);
    }
}
