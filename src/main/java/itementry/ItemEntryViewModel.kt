package itementry

import androidx.lifecycle.MutableLiveData
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.item2.SellerItemConfigProvider
import app.startup4.NavigationEntry
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.item.model.SellerItem
import com.miroro.glass.seller.item.ui.itemList.model.SellerListResponse
import item.config.ItemConfig
import kotlinx.coroutines.Dispatchers
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import navigation2.SellerItemApi
import seller.inventory.actions.EditAction
import seller.inventory.actions.ToggleAction
import seller.search.results.DraneToViewModel
import sellerquery.FulfilmentType

/**
 * View model of the seller's item list (catalog): pages through the listed items with
 * [SellerItemApi.searchItems] and turns a tapped item into the navigation to its details.
 */
class ItemEntryViewModel : DraneToViewModel("ItemEntryViewModel", Dispatchers.IO) {

    private val filters = LinkedHashMap<FulfilmentType, String>()

    private val navigationLiveData = MutableLiveData<NavigationEntry>()
    val eventLiveData: EventLiveData<NavigationEntry> = EventLiveDataFactory.createEventLiveData(navigationLiveData)

    /** Item tap: opens the item's details (item id and SKU go with it). */
    fun onItemClicked(item: SellerItem) {
        navigationLiveData.value = ApiRegistry.requireApi(SellerItemApi::class.java)
            .updateItem(item, item.itemId, item.skuNumber)
    }

    /** A link's inventory status (the dashboard's out-of-stock shortcut) filters the items that the list asks for. */
    override fun onDeepLinkStart(attrs: SellerDeepLinkAttributes) {
        attrs.attributes.firstOrNull { it.first == "inventory" }?.second?.firstOrNull { it.isNotEmpty() }?.let {
            filters[FulfilmentType.INVENTORY] = it
        }
    }

    override fun getFeedbackItems(): List<ItemConfig> {
        val config = SellerItemConfigProvider.provide()
        val configs: MutableList<ItemConfig> = mutableListOf()
        if (!scopeEnabled) {
            if (config.isSellerItemSearchEnabled()) configs += EditAction.INSTANCE
            if (config.getSellerItemLearnEnabled()) configs += ToggleAction(true)
        }
        return configs.toList()
    }

    override suspend fun fetchPage(
        startIndex: String,
        pageSize: String,
        pageCountCallback: DraneToViewModel.PageCountCallback,
        failureCallback: DraneToViewModel.FailureHandler
    ) {
        // Same argument order as the item details lookup: page start and size, filters, no exact
        // item-id search, no SKU and the default sort.
        val result = ApiRegistry.requireApi(SellerItemApi::class.java)
            .searchItems(entries, startIndex, pageSize, filters, false, null, null, null)
            .executeRequest()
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

    override fun getAnalyticsTag(): String = "catalogList"

    override fun getPageSize(): String =
        SellerItemConfigProvider.provide().getSellerItemListItemsPerPage().toString()
}
