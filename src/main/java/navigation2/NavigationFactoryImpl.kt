/*
 * Implements SellerItemApi in two ways: some methods build query objects, and others build
 * NavigationEntryImpl values through DeepLinkMapper.createNavigationEntry. Each navigation entry
 * pairs a nav graph with a destination and a Bundle of arguments. Most of the query builders get
 * one shared, lazily created sellerapi.SellerItemApiImpl through getFilterConfig. The only other
 * state is one String, which setSelectedFeed writes and getToken reads. getToken returns an empty
 * string until setSelectedFeed has been called.
 */
package navigation2

import sellerquery.AddItemQueryParam
import sellerquery.FeedErrorQueryParam
import sellerquery.FeedFilterKey
import sellerquery.FulfilmentType
import android.os.Bundle
import android.os.Parcelable
import app.startup4.NavigationEntryImpl
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import com.miroro.glass.seller.item.model.SellerFeedItem
import com.miroro.glass.seller.item.model.SellerItem
import seller.item.query.AddItemCountStatusQuery
import seller.item.query.AddItemQuery
import seller.item.query.AddOfferSpecQuery
import seller.item.query.FeedErrorsQuery
import seller.item.query.FeedListQuery
import seller.item.query.FulfilmentCenterQuery
import seller.item.query.IngestionErrorsQuery
import seller.item.query.InventoryQuery
import seller.item.query.ItemListQuery
import seller.item.query.ItemSearchQuery
import seller.item.query.SubmitOfferQuery
import seller.item.query.UpdateInventoryQuery
import seller.item.query.UpdatePriceQuery
import seller.item.query.QuateMexCountQuery
import selleritem.SellerItemSubmitOfferRequestPayload
import selleritem.SellerItemUpdateInventoryRequestPayload
import deeplink.DeepLinkMapper
import androidx.core.os.bundleOf

class NavigationFactoryImpl : SellerItemApi {

    /**
     * Kotlin's default lazy is synchronized, so the instance is created once, on first access.
     * getFilterConfig and getSellerItemApi then both return that same object.
     */
    private val lazyViewModel = lazy { sellerapi.SellerItemApiImpl() }
    /**
     * This value is held only in memory. It is lost whenever this factory is recreated.
     */
    private var currentValue = ""

    /**
     * The payload is forwarded together with queryParams, and the shared service is not passed.
     */
    override fun fetchItemList(
        queryParams: LinkedHashMap<String, String>,
        headers: SellerItemUpdateInventoryRequestPayload
    ) = UpdateInventoryQuery(queryParams, headers)

    /**
     * The shared service is inserted between the filters and itemId.
     */
    override fun fetchItemDetails(
        filters: LinkedHashMap<String, String?>,
        itemId: String
    ) = QuateMexCountQuery(filters, getFilterConfig(), itemId)

    /**
     * The receiving form page must read the product back under this exact key.
     */
    override fun addItemRequest(item: SellerAddItemProduct): NavigationEntryImpl {
        return DeepLinkMapper.createNavigationEntry(
            nvGraphId = R.navigation.seller_item_nav_graph,
            nvDestId = R.id.seller_item_add_offer_form_page,
            bundle = Bundle().apply {
                putParcelable("ARG_SELLER_ITEM_ADD_OFFER_FORM_PAGE", item)
            }
        )
    }

    /**
     * The argument order differs from the parameter order: headers is passed before params. The
     * shared service comes first.
     */
    override fun buildItemUpdate(
        params: LinkedHashMap<String, String?>,
        searchQuery: String,
        category: String,
        headers: LinkedHashMap<String, String?>,
        sortType: String?,
        sortOrder: String?
    ) = ItemListQuery(
        getFilterConfig(),
        searchQuery,
        category,
        headers,
        params,
        sortType,
        sortOrder
    )

    /**
     * This returns whatever setSelectedFeed last stored, and "" before its first call.
     */
    override fun getToken(): String {
        return currentValue
    }

    /**
     * The shared service is inserted second, and cursor is passed last as a Double.
     */
    override fun updatePrice(
        requestHeaders: LinkedHashMap<String, String>,
        sku: String,
        listingQualityEnabled: String,
        cursor: Double
    ) = UpdatePriceQuery(
        requestHeaders,
        getFilterConfig(),
        sku,
        listingQualityEnabled,
        cursor
    )

    /**
     * The id argument is stored under "sku", and filter is stored under "itemId". The destination
     * reads these keys, so any renaming must happen on both sides.
     */
    override fun updateItem(query: SellerItem, filter: String, id: String): NavigationEntryImpl {
        return DeepLinkMapper.createNavigationEntry(
            nvGraphId = R.navigation.seller_update_item_nav_graph,
            nvDestId = R.id.update_item,
            bundle = Bundle().apply {
                putParcelable("ARG_ITEM_DETAILS", query)
                putString("sku", id)
                putString("itemId", filter)
            }
        )
    }

    /**
     * The arguments are forwarded in their declared order, with the shared service inserted
     * second. The nullable sort values and headersData pass through unchanged.
     */
    override fun searchItems(
        headers: LinkedHashMap<String, String>,
        searchQuery: String,
        category: String,
        params: Map<FulfilmentType, String>,
        hasExactSearch: Boolean,
        sortType: String?,
        sortOrder: String?,
        headersData: String?
    ): ItemSearchQuery {
        return ItemSearchQuery(
            headers,
            getFilterConfig(),
            searchQuery,
            category,
            params,
            hasExactSearch,
            sortType,
            sortOrder,
            headersData
        )
    }

    /**
     * The first call to this method constructs the service. Later calls reuse it.
     */
    override fun getFilterConfig(): sellerapi.SellerItemApi {
        return lazyViewModel.value
    }

    // The same shared service, as the item queries ask for it through SellerItemFeature.
    override fun getSellerItemApi(): sellerapi.SellerItemApi = lazyViewModel.value

    /**
     * No checks are made and the last call wins. For example, passing "" returns getToken to its
     * initial result.
     */
    override fun setSelectedFeed(feed: String) {
        currentValue = feed
    }

    /**
     * The "FeedId" key is case-sensitive and must match the feed view destination.
     */
    override fun updateFeedItem(sellerFeedItem: SellerFeedItem, id: String): NavigationEntryImpl =
        DeepLinkMapper.createNavigationEntry(
            nvGraphId = R.navigation.update_feed_status_nav_graph,
            nvDestId = R.id.seller_update_item_activity_feed_view,
            bundle = Bundle().apply {
                putParcelable("ARG_ACTIVITY_FEED_DETAILS", sellerFeedItem)
                putString("FeedId", id)
            }
        )

    /**
     * The query is built with no arguments and no shared service.
     */
    override fun getFeedFilters() = AddItemCountStatusQuery()

    override fun fetchFeedStatus(filters: LinkedHashMap<String, String>) =
        FulfilmentCenterQuery(filters)

    /**
     * The shared service comes first, and then filters and params.
     */
    override fun fetchFeedItems(
        filters: String,
        params: Map<FeedErrorQueryParam, String>
    ) =
        IngestionErrorsQuery(getFilterConfig(), filters, params)

    /**
     * The values in categoryPath are typed as Any, so their types are not checked at compile time.
     */
    override fun createFeedSubmission(
        query: Map<String, String>,
        categoryPath: Map<AddItemQueryParam, Any>,
        sortType: List<String>
    ) =
        AddItemQuery(
            getFilterConfig(),
            query,
            categoryPath,
            sortType
        )

    override fun fetchFeedHistory(
        filters: LinkedHashMap<String, String>,
        feedId: String
    ) =
        InventoryQuery(filters, getFilterConfig(), feedId)

    /**
     * appliedFilters may be null. Bundle.putParcelable accepts null, so the key is still present
     * but maps to null.
     */
    override fun saveItemState(appliedFilters: Parcelable?): NavigationEntryImpl {
        return DeepLinkMapper.createNavigationEntry(
            nvGraphId = R.navigation.seller_item_filter_nav_graph,
            nvDestId = R.id.updateItemBottomSheetDialogFragment,
            bundle = Bundle().apply { putParcelable("AppliedFilters", appliedFilters) }
        )
    }

    override fun fetchItemSummary(
        feedId: String,
        filters: Map<FeedErrorQueryParam, String>
    ) =
        FeedErrorsQuery(getFilterConfig(), feedId, filters)

    /**
     * This uses the same graph as addItemRequest but a different destination. It stores the
     * product under ARG_ITEM_DETAILS, the same key updateItem uses, and a null item is stored as
     * null.
     */
    override fun addItemBatch(item: SellerAddItemProduct?): NavigationEntryImpl {
        return DeepLinkMapper.createNavigationEntry(
            nvGraphId = R.navigation.seller_item_nav_graph,
            nvDestId = R.id.seller_item_add_offer_details_input_page,
            bundle = Bundle().apply {
                putParcelable("ARG_ITEM_DETAILS", item)
            }
        )
    }

    /**
     * The shared service comes first, and the rest are passed in the order they are declared.
     */
    override fun fetchItemPage(
        params: String,
        filters: String,
        query: String,
        headers: LinkedHashMap<FeedFilterKey, String>,
        isSubmitted: Boolean
    ) =
        FeedListQuery(
            getFilterConfig(),
            params,
            filters,
            query,
            headers,
            isSubmitted
        )

    /**
     * This targets the same graph as updateFeedItem, but opens the feed filter bottom sheet. A
     * null appliedFilters is stored as null.
     */
    override fun applyFilters(appliedFilters: AppliedFilters?): NavigationEntryImpl {
        return DeepLinkMapper.createNavigationEntry(
            nvGraphId = R.navigation.update_feed_status_nav_graph,
            nvDestId = R.id.activity_feed_filters_bottom_sheet_dialog_fragment,
            bundle = bundleOf().apply {
                // The bundle comes from bundleOf, not a direct Bundle constructor as in the
                // other entries.
                putParcelable("AppliedFilters", appliedFilters)
            }
        )
    }

    /**
     * The payload is forwarded with the query map, and the shared service is not passed.
     */
    override fun fetchInventory(
        query: LinkedHashMap<String, String?>,
        headers: SellerItemSubmitOfferRequestPayload
    ) =
        SubmitOfferQuery(query, headers)

    /**
     * The filters map is the query's only argument.
     */
    override fun fetchSellerSettings(filters: Map<String, String>) =
        AddOfferSpecQuery(filters)
}
