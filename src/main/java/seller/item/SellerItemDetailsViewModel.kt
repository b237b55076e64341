/*
 * Loads one seller item for the detail screen and publishes it through state and loading LiveData,
 * each exposed as event LiveData. An item passed in is used directly, otherwise the cached
 * selection, otherwise a background search by item id or SKU. Access checks on the catalog section
 * decide whether loading may run at all and which edit actions are enabled. Errors and retries go
 * through the base view model's handleFailure.
 */
package seller.item

import androidx.lifecycle.MutableLiveData
import app.module3.ApiRegistry
import app.seller.item.SellerItemInfo
import app.seller.item2.SellerItemConfigProvider
import app.seller.state2.SellerBaseViewModel
import navigation2.SellerItemApi
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import com.miroro.glass.seller.item.model.SellerItem
import sellerquery.FulfilmentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData
import seller.access.SellerAccessMessageHandler
import seller.item.state2.SellerCatalogViewConfig
import seller.item.state2.SellerItemState
import seller.menu.SellerMenuEvent
import app.model.NavigationSection

class SellerItemDetailsViewModel :
    SellerBaseViewModel("SellerItemDetailsViewModel", Dispatchers.IO) {
    /**
     * When no SellerItemInfo is registered, one is created by reflection, which needs a public
     * no-argument constructor.
     */
    val itemService: SellerItemInfo =
        ApiRegistry.getApiOrNull(SellerItemInfo::class.java) ?: SellerItemInfo::class.java.newInstance()
    private val stateLiveData = MutableLiveData<SellerItemState>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    val stateFlow = stateLiveData.createEventLiveData()
    val loadingFlow = loadingLiveData.createEventLiveData()

    private var selectedItem: SellerItem? = null
    var currentItemId: String? = null

    fun loadItem(item: SellerItem?, itemId: String?, sku: String?, forceRefresh: Boolean) {
        // In this method currentItemId comes only from the passed item, so an id or SKU load
        // leaves it null.
        currentItemId = item?.itemId
        // Unless a refresh is forced, a true result from replayPendingError() ends the load here.
        if (!forceRefresh) if (replayPendingError()) return
        // Without catalog access the no-access state is shown and nothing is loaded.
        if (!cancelable) {
            showNoAccess(true)
            return
        }

        // With postValue, values posted before the main thread runs are merged, so observers may
        // see only the last one.
        loadingLiveData.postValue(true)
        if (item != null) {
            loadingLiveData.postValue(false)
            selectedItem = item
            stateLiveData.postValue(SellerItemState.Loaded(item, getItemActions()))
            return
        }
        // A forced refresh drops the cached item so the load falls through to the search.
        if (forceRefresh) selectedItem = null
        if (selectedItem != null) {
            loadingLiveData.postValue(false)
            stateLiveData.postValue(SellerItemState.Loaded(selectedItem!!, getItemActions()))
            return
        }

        // The item id takes precedence: with both an id and a SKU, the query is by ITEM_ID, though
        // the SKU is still passed to the search.
        val query: Map<FulfilmentType, String>? = when {
            itemId != null -> mapOf(Pair(FulfilmentType.ITEM_ID, itemId))
            sku != null -> mapOf(Pair(FulfilmentType.SKU, sku))
            else -> null
        }

        if (query != null) {
            scope.launch(dispatcher) {
                // The search asks for page "0" with up to 25 results.
                val response =
                    ApiRegistry.requireApi(SellerItemApi::class.java).searchItems(
                        entries,
                        "0",
                        "25",
                        query,
                        true,
                        sku,
                        null,
                        null
                    ).executeRequest()
                if (response.isSuccess()) {
                    // Takes the first line item; an empty list is treated as not found.
                    val firstItem = response.data.lineItems.firstOrNull()
                    loadingLiveData.postValue(false)
                    if (firstItem == null) {
                        handleFailure(PageNotFoundFailure, isGlobalState = true, serviceName = "SellerItems")
                        return@launch
                    }
                    selectedItem = firstItem
                    stateLiveData.postValue(SellerItemState.Loaded(selectedItem!!, getItemActions()))
                    // A successful load clears pendingState.
                    pendingState = null
                }

                if (response.isFailure()) {
                    loadingLiveData.postValue(false)
                    // On failure an empty menu event is posted before the error is handled.
                    feedbackEvents.postValue(SellerMenuEvent(emptyList()))
                    // Retry calls loadItem again with no item and forceRefresh set, which skips
                    // the replay and the cached item.
                    handleFailure(
                        failure = response.error,
                        isGlobalState = true,
                        onRetry = { loadItem(null, itemId, sku, true) },
                        serviceName = "SellerItems"
                    )
                }
            }
        } else {
            // With neither an id nor a SKU the page is reported as not found.
            loadingLiveData.postValue(false)
            handleFailure(PageNotFoundFailure, isGlobalState = true, serviceName = "SellerItems")
        }

    }

    /**
     * Each flag needs isLoading() to be true as well as its config switch. For example, with
     * access granted and edit inventory switched off, the result is (price flag, false).
     */
    private fun getItemActions(): SellerCatalogViewConfig =
        SellerCatalogViewConfig(
            isLoading() && SellerItemConfigProvider.provide().isSellerItemUpdatePriceEnabled(),
            isLoading() && SellerItemConfigProvider.provide().isSellerItemEditInventoryEnabled()
        )

    val openUrlAction = OpenItemUrlAction(this)

    /**
     * This and the next two checks return false when no SellerAccessMessageHandler is registered.
     */
    override fun isErrorShown(): Boolean =
        (ApiRegistry.getApiOrNull(SellerAccessMessageHandler::class.java)?.isResourceRestricted(NavigationSection.CATALOG) == true)

    override fun isLoading(): Boolean =
        (ApiRegistry.getApiOrNull(SellerAccessMessageHandler::class.java)?.canAccessResource(NavigationSection.CATALOG) == true)

    override fun isCancelable(): Boolean =
        (ApiRegistry.getApiOrNull(SellerAccessMessageHandler::class.java)?.hasResourceAccess(NavigationSection.CATALOG) == true)
}
