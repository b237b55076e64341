/*
 * Backs a paged, searchable and filterable inventory list on top of DraneToViewModel. The
 * constructor registers four search scopes, four stock top filters and two multi-select item-type
 * filters. User choices all land in the shared filterSelections map: setScope may write a stock
 * status, onFilterDataChanged writes the search string under the current scope's key, and
 * onFilterDataApplied writes the item-type keys. loadInventoryPage sends that map with the query
 * to WfsRepository, appends the returned line items to loadedItems and reports the total and
 * whether more remain. Other overrides supply menu actions, empty-state text, page size and the
 * analytics tag.
 */
package quatemex.viewmodel

import android.net.Uri
import app.theme5.FeatureFlags
import app.model.NavigationSection
import app.result.ApiError
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.Type
import com.miroro.glass.seller.common.search.model.SearchGraphInfo
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.wfs.ui.inventoryList.model.MideLorInventoryListResponse
import seller.wfs.WfsFeatureFlagsProvider.getWfsFeatureFlags
import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import seller.inventory.actions.ToggleAction
import seller.search.results.DraneToViewModel
import seller.wfs.navigation.WfsRepository
import inventory.InventoryItemFilter
import query.InventoryQueryKey
import inventory.InventoryStatus
import item.config.ItemConfig
import kotlinx.coroutines.Dispatchers
import app.module3.ApiRegistry
import monitoring.UserActivityMonitor

internal class QuateMexListViewModel : DraneToViewModel("MideLorInventoryListViewModel", Dispatchers.IO) {
    /**
     * Resolved once and returned as the analytics tag.
     */
    private val title = StringsHelper.getString(R.string.Seller_WFS_Inventory_Title)

    /**
     * Request parameters sent with every page request; setScope clears it, and the other handlers
     * overwrite only their own keys.
     */
    private val filterSelections = mutableMapOf<InventoryQueryKey, Any?>()

    /**
     * Kept as a field because onFilterDataChanged walks it to drop the key of every scope before
     * setting the current one.
     */
    private val scopeItems: ArrayList<SearchScopeItem>

    init {
        val allInventory = StringsHelper.getString(R.string.Seller_Search_Scope_All_Inventory)
        // All Inventory and GTIN reuse one string for both constructor arguments, while Item ID
        // and Item Name get a separate second string.
        scopeItems = arrayListOf(
            SearchScopeItem(allInventory, allInventory),
            SearchScopeItem(
                StringsHelper.getString(R.string.Seller_Search_Scope_Item_Id),
                StringsHelper.getString(R.string.Seller_Search_Scope_Item_Id_String)
            ),
            SearchScopeItem(
                StringsHelper.getString(R.string.Seller_Search_Scope_Item_Name),
                StringsHelper.getString(R.string.Seller_Search_Scope_Item_Name_String)
            ),
            StringsHelper.getString(R.string.Seller_Search_Scope_GTIN).let { SearchScopeItem(it, it) }
        )
        // All Inventory is the scope selected at start.
        updateSearchScope(
            scopeItems = scopeItems,
            label = "WFS inventory",
            scopeItem = StringsHelper.getString(R.string.Seller_Search_Scope_All_Inventory).let { SearchScopeItem(it, it) },
            graphInfo = SearchGraphInfo(
                startIndex = R.navigation.wfs_inventory_nav_graph,
                pageSize = R.id.openMarketplaceItemFragment,
                graphName = StringsHelper.getString(R.string.Seller_Search_Wfs_Item_Key)
            ),
            scopeType = StringsHelper.getString(R.string.Seller_WFS_Inventory_Search_Hint)
        )
        // setScope maps these same labels to stock statuses, and All Items, the default, maps to
        // no status.
        addTopFilters(
            arrayListOf(
                StringsHelper.getString(R.string.Seller_Feedback_Filter_All_Items),
                StringsHelper.getString(R.string.Seller_Feedback_Filter_In_Stock),
                StringsHelper.getString(R.string.Seller_Feedback_Filter_At_Risk),
                StringsHelper.getString(R.string.Seller_Feedback_Filter_Out_Of_Stock)
            ),
            StringsHelper.getString(R.string.Seller_Feedback_Filter_All_Items)
        )
        // Filter groups start with nothing selected; setScope rebuilds them to reset any choices.
        filterData = buildFilterData()
    }

    override fun getFeedbackItems(): List<ItemConfig> {
        val configs: MutableList<ItemConfig> = mutableListOf()
        // Menu actions appear only while scoped search is off, each behind its own flag, so the
        // list may be empty.
        if (!scopeEnabled) {
            if (getWfsFeatureFlags().isInventorySearchEnabled()) configs += EditAction.INSTANCE
            if (getWfsFeatureFlags().isInventoryFilterEnabled()) configs += SellerHomeAction.INSTANCE
            if (getWfsFeatureFlags().isLearnEnabled()) configs += ToggleAction(true)
        }
        return configs.toList()
    }

    /**
     * Builds new groups on every call with both items unselected, so assigning the result works as
     * a reset.
     */
    private fun buildFilterData(): ArrayList<DorleRelData> {
        return arrayListOf(
            DorleRelData.MultiSelect(
                title = StringsHelper.getString(R.string.Seller_Inventory_Filter_List_Type),
                key = "quateMexItemType",
                type = Type.MultiSelect,
                items = listOf(Item(StringsHelper.getString(R.string.Seller_WFS_Inventory_Items), false))
            ),
            DorleRelData.MultiSelect(
                title = StringsHelper.getString(R.string.Seller_Inventory_Filter_List_Item_Type),
                key = "quateMexBundleType",
                type = Type.MultiSelect,
                items = listOf(Item(StringsHelper.getString(R.string.Seller_WFS_Inventory_Bundle_Item), false))
            )
        )
    }

    /**
     * Unmatched names fall through to SKU, so the All Inventory scope searches by SKU.
     */
    private fun scopeToField(scopeName: String): InventoryQueryKey {
        return when (scopeName) {
            StringsHelper.getString(R.string.Seller_Search_Scope_Item_Id) -> InventoryQueryKey.ITEM_ID
            StringsHelper.getString(R.string.Seller_Search_Scope_Item_Name) -> InventoryQueryKey.ITEM_NAME
            StringsHelper.getString(R.string.Seller_Search_Scope_GTIN) -> InventoryQueryKey.GTIN
            else -> InventoryQueryKey.SKU
        }
    }

    override suspend fun fetchPage(
        query: String,
        scopeName: String,
        onPageSuccess: DraneToViewModel.PageCountCallback,
        onPageFailure: DraneToViewModel.FailureHandler
    ) {
        loadInventoryPage(query, scopeName, onPageSuccess, onPageFailure)
    }

    private suspend fun loadInventoryPage(
        query: String?,
        scopeName: String?,
        onPageSuccess: (Int, Boolean?) -> Unit,
        onPageFailure: (ApiError, String?, String?) -> Unit
    ) {
        // The query, the current entries and the filter map go into one request; a null query
        // becomes "0".
        val result = ApiRegistry.get(WfsRepository::class.java)
            .submitRequest(query ?: "0", scopeName, entries, filterSelections, false)
            .executeRequest()
        // Success and failure are checked separately, and no callback fires if neither holds.
        if (result.isSuccess()) {
            val response = result.successValue() as MideLorInventoryListResponse
            // Items accumulate across pages: with totalRecords 120, the flag is true after 50
            // items and false once 120 are loaded.
            loadedItems.addAll(response.lineItems)
            val totalCount = response.totalRecords
            // More pages remain while fewer items than the total have been loaded
            onPageSuccess(totalCount, loadedItems.size < totalCount)
        }
        if (result.isFailure()) {
            // The error goes back with the same query and scope that produced it.
            onPageFailure(result.failureValue() as ApiError, query, scopeName)
        }
    }

    override fun getSearchContext(): NavigationSection {
        return NavigationSection.WFS
    }

    override fun createContentNotFound(): ContentNotFoundFailure {
        return ContentNotFoundFailure(
            FeatureFlags.instance.noItem,
            StringsHelper.getString(R.string.Seller_WFS_InventoryList_NoContent),
            StringsHelper.getString(R.string.Seller_Orders_NoContent_Description)
        )
    }

    override fun getAnalyticsTag(): String {
        return title
    }

    override fun getPageSize(): String {
        // The page size comes from a feature flag and is returned as text.
        return getWfsFeatureFlags().getItemsPerPage().toString()
    }

    override fun getEmptyStateMessage(hasActiveQuery: Boolean, hasFiltersApplied: Boolean): String {
        return if (hasActiveQuery) {
            val scopeDisplay = searchScope.currentScope.searchScopeHint
            // The scope hint is compared with the All Inventory scope label; only an equal hint
            // gets the generic message.
            if (scopeDisplay == StringsHelper.getString(R.string.Seller_Search_Scope_All_Inventory)) {
                StringsHelper.getString(R.string.Seller_WFS_InventoryList_SearchHint)
            } else {
                // Fills the scope placeholder with the scope hint and the searchString placeholder
                // with the text held in scopeLabel.
                StringsHelper.getFormatted(R.string.Seller_WFS_InventoryList_SearchNoResultsWithScope, "scope" to scopeDisplay, "searchString" to searchScope.scopeLabel)
            }
        } else if (hasFiltersApplied) {
            // Without a query or filters the message is empty.
            StringsHelper.getString(R.string.Seller_Orders_NoContent)
        } else {
            ""
        }
    }

    override fun setFilterData(d: ArrayList<DorleRelData>) {
        // Updates the item-type keys in filterSelections before the base class receives the new
        // data.
        onFilterDataApplied(d)
        super.setFilterData(d)
    }

    /**
     * Top filter selected: reset the filters and apply its stock status.
     */
    override fun setScope(scopeName: String) {
        // The clear also drops the search-scope and item-type keys, so each top filter starts from
        // a bare map.
        filterSelections.clear()
        filterData = buildFilterData()
        // For example "At Risk" gives AT_RISK, and its value goes under SKU_STATUS; "All Items"
        // gives null and no status is set.
        val statusString = when (scopeName) {
            StringsHelper.getString(R.string.Seller_Feedback_Filter_In_Stock) -> InventoryStatus.IN_STOCK
            StringsHelper.getString(R.string.Seller_Feedback_Filter_At_Risk) -> InventoryStatus.AT_RISK
            StringsHelper.getString(R.string.Seller_Feedback_Filter_Out_Of_Stock) -> InventoryStatus.OOS
            else -> null
        }
        statusString?. let { status ->
            filterSelections[InventoryQueryKey.SKU_STATUS] = status.value
        }
        // The fresh, unselected groups pass through onFilterDataApplied, so ITEM_TYPE_SELECTED
        // becomes false and KIT_COMP_TYPE becomes MB_BUNDLE_VB_COMP before the base class gets the
        // scope.
        setFilterData(buildFilterData())
        super.setScope(scopeName)
    }

    /**
     * Puts the search string under the key of the selected scope.
     */
    override fun onFilterDataChanged(d: ArrayList<DorleRelData>) {
        // Removing every scope's key first keeps only one search key in the map, even after the
        // scope changes.
        scopeItems.forEach {
            filterSelections.remove(scopeToField(it.searchScopeName))
        }
        if (scopeEnabled) {
            // With scoped search off, the search string is removed and not written again.
            filterSelections[scopeToField(searchScope.currentScope.searchScopeName)] = searchScope.scopeLabel
        }
        onFilterDataApplied(d)
    }

    override fun onFilterDataApplied(d: ArrayList<DorleRelData>) {
        // Wait until filter data is populated
        if (d.isEmpty()) return
        // Gathers the selected items from every multi-select group and ignores other filter types.
        val selectedItems = d.flatMap {if (it is DorleRelData.MultiSelect) it.items.filter { it.selected } else emptyList()}
        filterSelections[InventoryQueryKey.ITEM_TYPE_SELECTED] = if (selectedItems.isNotEmpty()) true else false

        // Only Items selected gives MB_BUNDLE, only the bundle item gives VB_COMP, and both or
        // neither give MB_BUNDLE_VB_COMP.
        val itemType = when {
            selectedItems.isEmpty() -> InventoryItemFilter.MB_BUNDLE_VB_COMP.value
            selectedItems.all { it.value == StringsHelper.getString(R.string.Seller_WFS_Inventory_Items) } -> InventoryItemFilter.MB_BUNDLE.value
            selectedItems.all { it.value == StringsHelper.getString(R.string.Seller_WFS_Inventory_Bundle_Item) } -> InventoryItemFilter.VB_COMP.value
            else -> InventoryItemFilter.MB_BUNDLE_VB_COMP.value
        }
        filterSelections[InventoryQueryKey.KIT_COMP_TYPE] = itemType
    }

    override fun onMenuAction(id: Int): Boolean {
        // Every menu action is recorded as user activity, including ids handled by the base class.
        UserActivityMonitor.instance.onUserInteraction()
        return when (id) {
            R.id.itemListAnalytics -> {
                // Opens the learn-more URL from the feature flags; any other id goes to the base
                // class.
                handleDeepLink(true, Uri.parse(getWfsFeatureFlags().getLearnAboutQuateMexUrl()))
                true
            }

            else -> super.onMenuAction(id)
        }
    }
}
