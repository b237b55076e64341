/*
 * Searches the seller's item list by text, category, fulfilment filters and sort options, and maps
 * the raw response through SellerItemMapper. It then decides from the mapped list whether to
 * report an empty state or a not-found state. hasItemIdFilter and itemId never reach the request;
 * they only shape toFailure.
 */
package seller.item.query

import app.theme5.FeatureFlags
import app.apollo.query.BaseRestRequest
import app.result.ApiError
import app.styledtext.StringsHelper.getString
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import com.miroro.glass.seller.item.service.SellerItemListQueryResponse
import com.miroro.glass.seller.item.ui.itemList.model.SellerListResponse
import seller.item.mapper.SellerItemMapper
import sellerquery.FulfilmentType
import sellerapi.SellerItemApi

class ItemSearchQuery constructor(
    headers: Map<String, String> = emptyMap(),
    private val repository: SellerItemApi,
    private val searchText: String,
    private val category: String,
    private val filters: Map<FulfilmentType, Any?>,
    private val hasItemIdFilter: Boolean,
    private val itemId: String?,
    private val sortKey: String?,
    private val sortOrder: String?,
) :
    BaseRestRequest<SellerItemListQueryResponse, SellerListResponse>(headers, 0) {

    override suspend fun fetchData() =
        repository.searchSellerItems(
            searchText,
            category,
            filters,
            sortKey,
            sortOrder
        )

    override fun transformResponse(response: SellerItemListQueryResponse): SellerListResponse {
        return SellerItemMapper.toSellerListResponse(response)
    }

    override fun toFailure(transformResponse: SellerListResponse): ApiError? {

        return if (transformResponse.lineItems.isEmpty()) {
            // An empty list gets the no-item texts when filtering by item id, and the
            // no-active-offers texts otherwise; both use the feature-flag noItem icon.
            if (hasItemIdFilter) {
                ContentNotFoundFailure(
                    icon = FeatureFlags.instance.noItem,
                    titleText = getString(R.string.inventory_item_list_no_item_title),
                    displayText = getString(R.string.inventory_item_list_no_item_body)
                )
            } else {
                ContentNotFoundFailure(
                    icon = FeatureFlags.instance.noItem,
                    titleText = getString(R.string.inventory_item_list_no_active_offers),
                    displayText = getString(R.string.inventory_item_list_no_active_offers_body)
                )
            }
        } else if (hasItemIdFilter && !itemId.isNullOrEmpty() && transformResponse.lineItems.firstOrNull { it.skuNumber == itemId } == null) {
            // Reached when results exist but none has a skuNumber equal to itemId, for example
            // itemId A1 with skus [B2]. A null or empty itemId skips this check and yields no
            // failure.
            PageNotFoundFailure
        } else {
            null
        }
    }

}
