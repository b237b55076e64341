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

/**
 * Request that searches the seller's listed items; hasItemIdFilter and itemId only shape failure
 * handling, not the request.
 */
class ItemListQuery2 constructor(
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
    BaseRestRequest(headers) {

    override suspend fun fetchData() =
        repository.searchSellerItems(
            searchQuery = searchText,
            productType = category,
            filters = filters,
            sortKey = sortKey,
            sortOrder = sortOrder
        )

    override fun transformResponse(response: Any): Any {
        return SellerItemMapper.toSellerListResponse(response as SellerItemListQueryResponse)
    }

    /**
     * An empty list shows a no-item message under an item-id filter, otherwise a no-active-offers
     * message.
     */
    override fun toFailure(transformResponse: Any): ApiError? {

        return if ((transformResponse as SellerListResponse).lineItems.isEmpty()) {
            if (hasItemIdFilter) {
                ContentNotFoundFailure(
                    iconSrc = FeatureFlags.instance.noItem,
                    title = getString(R.string.inventory_item_list_no_item_title),
                    subtitle = getString(R.string.inventory_item_list_no_item_body)
                )
            } else {
                ContentNotFoundFailure(
                    iconSrc = FeatureFlags.instance.noItem,
                    title = getString(R.string.inventory_item_list_no_active_offers),
                    subtitle = getString(R.string.inventory_item_list_no_active_offers_body)
                )
            }
        } else if (hasItemIdFilter && !itemId.isNullOrEmpty() && transformResponse.lineItems.firstOrNull { it.skuNumber == itemId } == null) {
            PageNotFoundFailure
        } else {
            null
        }
    }

}
