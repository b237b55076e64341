package itementry

import androidx.lifecycle.MutableLiveData
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.analytics.getStatusLabel
import app.seller.item2.SellerItemConfigProvider
import app.startup4.NavigationEntry
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.common.search.model.DraneToScope
import com.miroro.glass.seller.common.search.model.NoCacheConfig
import com.miroro.glass.seller.common.search.model.ScanCacheConfig
import com.miroro.glass.seller.common.search.model.ScanSupportConfig
import com.miroro.glass.seller.common.search.model.SearchGraphInfo
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.handler.SellerItemScannerConfig
import com.miroro.glass.seller.item.handler.SellerItemScannerHandler
import com.miroro.glass.seller.item.model.SellerItem
import com.miroro.glass.seller.item.ui.itemList.model.SellerListResponse
import item.config.ItemConfig
import kotlinx.coroutines.Dispatchers
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import navigation2.SellerItemApi
import app.styledtext.StringsHelper
import seller.common.state.LaunchSearchEvent
import seller.icons3.SellerItemIcons
import seller.inventory.actions.EditAction
import seller.inventory.actions.ToggleAction
import seller.search.results.DraneToViewModel
import sellerquery.FulfilmentType

/**
 * View model of the seller's item list (catalog): pages through the listed items with
 * [SellerItemApi.searchItems] (the drafts with [SellerItemApi.buildItemUpdate]), for the quick filter
 * picked in the top filters or a link, narrowed by a search in one of the search scopes; turns a
 * tapped item into the navigation to its details and offers the add-item search (find a product to sell).
 */
class ItemEntryViewModel : DraneToViewModel("ItemEntryViewModel", Dispatchers.IO) {

    private val filters = LinkedHashMap<FulfilmentType, String>()

    /** The search scopes, each sending the query as one filter of the item search. */
    private val scopes = linkedMapOf(
        R.string.Seller_Search_Scope_SKU to FulfilmentType.SKU,
        R.string.Seller_Search_Scope_Item_Id to FulfilmentType.ITEM_ID,
        R.string.Seller_Search_Scope_Item_Name to FulfilmentType.PRODUCT_NAME
    ).mapKeys { (name, _) -> StringsHelper.getString(name).let { SearchScopeItem(it, it) } }

    /** The quick filters (a link's `quickfilter`) by their labels; drafts come from the drafts list. */
    private val quickFilters = listOf(ALL, "available", "outofstocklast7days", "walmartfulfilled", "sellerfulfilled",
        "published", "unpublished", DRAFTS).associateBy { key ->
        when (key) {
            ALL -> StringsHelper.getString(R.string.Seller_Feedback_Filter_All_Items)
            DRAFTS -> StringsHelper.getString(R.string.status_draft)
            else -> getStatusLabel(key)
        }
    }
    private var quickFilter = ALL

    init {
        val hint = StringsHelper.getString(R.string.seller_tender_search_hint)
        // The search's scan action opens the item scanner; the product code that it returns is searched for.
        searchScope = DraneToScope(
            scopeKey = "catalog",
            currentScope = scopes.keys.first(),
            scopeItems = ArrayList(scopes.keys),
            graphInfo = SearchGraphInfo(R.navigation.seller_item_filter_nav_graph, R.id.updateItemBottomSheetDialogFragment, graphName = hint),
            noCacheConfig = NoCacheConfig(sourceModule = hint),
            scanSupportConfig = ScanSupportConfig(SellerItemScannerConfig(), SellerItemScannerHandler(), false, ScanCacheConfig(hint))
        )
        addTopFilters(ArrayList(quickFilters.keys), quickFilters.keys.first())
    }

    private val navigationLiveData = MutableLiveData<NavigationEntry>()
    val eventLiveData: EventLiveData<NavigationEntry> = EventLiveDataFactory.createEventLiveData(navigationLiveData)

    /** Item tap: opens the item's details (item id and SKU go with it). */
    fun onItemClicked(item: SellerItem) {
        navigationLiveData.value = ApiRegistry.requireApi(SellerItemApi::class.java)
            .updateItem(item, item.itemId, item.skuNumber)
    }

    /** The list's toolbar actions: search, add item (with the right to create items) and learn more. */
    override fun getFeedbackItems(): List<ItemConfig> {
        val config = SellerItemConfigProvider.provide()
        val configs: MutableList<ItemConfig> = mutableListOf()
        if (!scopeEnabled) {
            if (config.isSellerItemSearchEnabled()) configs += EditAction.INSTANCE
            // Adding items takes the right to create them.
            if (config.getSellerISBMSearchEnabled() && isErrorShown()) configs += addItemAction
            if (config.getSellerItemLearnEnabled()) configs += ToggleAction(true)
        }
        return configs.toList()
    }

    override fun onMenuAction(actionId: Int): Boolean {
        if (actionId == SellerItemIcons.addItemId) {
            startAddItemSearch()
            return true
        }
        return super.onMenuAction(actionId)
    }

    /** The search for a product to sell, whose results (by item id, GTIN or name) open in the add-item screen. */
    private fun startAddItemSearch() {
        val name = StringsHelper.getString(R.string.isbm_add_item_search_button)
        navigationUiModel.postValue(LaunchSearchEvent(DraneToScope(
            scopeKey = name,
            currentScope = SearchScopeItem(name, name),
            graphInfo = SearchGraphInfo(R.navigation.seller_item_nav_graph, R.id.seller_item_add_item_page, graphName = name)
        )))
    }

    /** A top filter picks the quick filter; the list then starts again from its first page. */
    override fun setScope(scope: String) {
        quickFilter = quickFilters[scope] ?: ALL
        super.setScope(scope)
    }

    /**
     * A link's quick filter (`quickfilter=published`, matched without case) selects that top filter; its
     * fulfilment type, inventory filter and price range (`pmin`, `pmax`) go with the item search.
     */
    override fun onDeepLinkStart(attrs: SellerDeepLinkAttributes) {
        quickFilters.entries.find { it.value.equals(attrs.topFilter.name, ignoreCase = true) }?.let { (label, key) ->
            quickFilter = key
            filterInfo.defaultFilter = label
        }
        attrs.attributes.firstOrNull { it.first == "fulfillmenttype" }?.second?.joinToString(",")?.takeIf { it.isNotEmpty() }
            ?.let { filters[FulfilmentType.FULFILMENT_TYPE] = it }
        attrs.attributes.firstOrNull { it.first == "inventory" }?.second?.firstOrNull { it.isNotEmpty() }?.let {
            filters[FulfilmentType.INVENTORY] = it
        }
        attrs.attributes.firstOrNull { it.first == "pmin" }?.second?.firstOrNull()?.let { filters[FulfilmentType.PRICE_MIN] = it }
        attrs.attributes.firstOrNull { it.first == "pmax" }?.second?.firstOrNull()?.let { filters[FulfilmentType.PRICE_MAX] = it }
    }

    /** A link's item id or SKU is searched for; its add flag (seller/items/add) opens the add-item search. */
    override fun onDeepLinkEnd(attrs: SellerDeepLinkAttributes) {
        attrs.queryAttributes["id"]?.let { filters[FulfilmentType.ITEM_ID] = it }
        attrs.queryAttributes["sku"]?.let { filters[FulfilmentType.SKU] = it }
        if (!attrs.queryAttributes["add"].isNullOrEmpty()) startAddItemSearch()
    }

    override suspend fun fetchPage(
        startIndex: String,
        pageSize: String,
        pageCountCallback: DraneToViewModel.PageCountCallback,
        failureCallback: DraneToViewModel.FailureHandler
    ) {
        val api = ApiRegistry.requireApi(SellerItemApi::class.java)
        // The query goes as the filter of the selected search scope, the quick filter as its own.
        val request = LinkedHashMap(filters)
        if (quickFilter != ALL) request[FulfilmentType.QUICK_FILTER] = quickFilter
        if (scopeEnabled) scopes[searchScope.currentScope]?.let { request[it] = searchScope.scopeLabel }
        // Same argument order as the item details lookup: page start and size, filters, no exact
        // item-id search, no SKU and the default sort; the drafts list pages alike, with no filters.
        val result = if (quickFilter == DRAFTS) {
            api.buildItemUpdate(entries, startIndex, pageSize, LinkedHashMap(), null, null).executeRequest()
        } else {
            api.searchItems(entries, startIndex, pageSize, request, false, null, null, null).executeRequest()
        }
        if (result.isSuccess()) {
            val response = result.data as SellerListResponse
            loadedItems.addAll(response.lineItems)
            val totalCount = response.totalRecord
            pageCountCallback(totalCount, loadedItems.size < totalCount)
        }
        if (result.isFailure()) {
            failureCallback(result.error() as ApiError, startIndex, pageSize)
        }
    }

    override fun getSearchContext(): NavigationSection = NavigationSection.CATALOG

    override fun getAnalyticsTag(): String = StringsHelper.getString(R.string.catalog_entry_text)

    override fun getPageSize(): String =
        SellerItemConfigProvider.provide().getSellerItemListItemsPerPage().toString()

    private companion object {
        const val ALL = "all"
        const val DRAFTS = "drafts"

        /** The add-item action of the catalog's toolbar. */
        val addItemAction = ItemConfig(SellerItemIcons.addItemId, R.string.isbm_add_item_search_button,
            SellerItemIcons.addItemIcon, true, R.id.menu_item_view_tooltip, false, 0, null, 960)
    }
}
