/*
 * Sends the seller id, search text, filter map, sort field and sort order to the item API and maps
 * the result through SellerItemMapper. toFailure then checks the mapped SellerListResponse. It
 * reports a content-not-found failure with the no-item image whenever the line items are empty.
 * Unlike the feed list query, there is no flag to accept an empty result.
 */
package seller.item.query;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure;
import com.miroro.glass.seller.item.service.SellerItemListQueryResponse;
import com.miroro.glass.seller.item.ui.itemList.model.SellerListResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import app.theme5.FeatureFlags;
import sellerquery.FulfilmentType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import seller.item.mapper.SellerItemMapper;
import app.apollo.query.BaseRestRequest;
import app.result.ApiError;
import sellerapi.SellerItemApi;
import app.styledtext.StringsHelper;

/**
 * Loads the seller's item list with search text, filters and sorting applied: the drafts
 * ({@link SellerItemApi#listSellerItems}), where ItemSearchQuery searches the listed items.
 */
public final class ItemListQuery extends BaseRestRequest {
    public final SellerItemApi service;
    public final String sellerId;
    public final String searchText;
    public final Map<FulfilmentType, Object> filters;
    public final String sortField;
    public final String sortOrder;

    public ItemListQuery(SellerItemApi itemApi, String sellerId, String searchText, LinkedHashMap filters, LinkedHashMap urlVariables, String sortField, String sortOrder) {
        // The URL variables go to the base request; the other values are used only as call
        // arguments in fetchData.
        super(urlVariables, 14);
        this.service = itemApi;
        this.sellerId = sellerId;
        this.searchText = searchText;
        this.filters = filters;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public final ApiError toFailure(Object response) {
        boolean empty = ((SellerListResponse) response).getLineItems().isEmpty();
        ContentNotFoundFailure contentNotFoundFailure;
        if (empty) {
            // This uses the no-item image, not the empty-state image used by the feed list and
            // fulfilment center queries.
            contentNotFoundFailure = new ContentNotFoundFailure(FeatureFlags.instance.getNoItem(), StringsHelper.getString(R.string.item_list_query_content_not_found_failure), StringsHelper.getString(R.string.get_notifications_use_case_content_not_found_failure));
        } else {
            if (empty) {
                throw new NoWhenBranchMatchedException();
            }
            contentNotFoundFailure = null;
        }
        return contentNotFoundFailure;
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.listSellerItems(this.sellerId, this.searchText, this.filters, this.sortField, this.sortOrder, continuation);
    }

    @Override
    public final Object transformResponse(Object response) {
        // All field mapping happens in SellerItemMapper; this method only casts the raw response.
        return SellerItemMapper.toSellerListResponse((SellerItemListQueryResponse) response);
    }
}
