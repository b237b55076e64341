/*
 * Loads one inventory item for the details screen and publishes it through LiveData, with a
 * separate loading flag. Both are also exposed as event LiveData wrappers. loadItem first replays
 * any pending error, then checks WFS access. It then either uses an item passed in or queries the
 * WFS repository by item ID or SKU on the IO dispatcher. Failures go through handleFailure, with a
 * retry callback for failed requests. The three access overrides each ask the
 * SellerAccessMessageHandler about the WFS section and return false when that handler is not
 * registered.
 */
package wfs.inventory.details

import seller.access.SellerAccessMessageHandler
import androidx.lifecycle.MutableLiveData
import app.module3.ApiRegistry
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory
import app.model.NavigationSection
import query.InventoryQueryKey
import seller.wfs.navigation.WfsRepository
import app.wfs.QuateMexState
import app.seller.state2.SellerBaseViewModel

class InventoryDetailsViewModel : SellerBaseViewModel("SellerInventoryDetailsViewModel", Dispatchers.IO) {
    val itemState = MutableLiveData<QuateMexState>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val itemStateFlow = EventLiveDataFactory.createEventLiveData(itemState)
    val loadingStateFlow = EventLiveDataFactory.createEventLiveData(loadingLiveData)

    /** The item states as the screen observes them (the same events as [itemStateFlow]). */
    val navigationEvent get() = itemStateFlow

    fun loadItem(mideLorInventoryItem: MideLorInventoryItem?, itemId: String?, sku: String?, isRetry: Boolean) {
        // When this is not a retry and replayPendingError() returns true, nothing is loaded.
        if (!isRetry && replayPendingError()) {
            return
        }
        // The access check runs before loading starts, so a seller without WFS access gets the
        // no-access state and the loading flag is never raised.
        if (!isCancelable()) {
            showNoAccess(true)
            return
        }
        loadingLiveData.postValue(true)
        // An item supplied by the caller skips the request entirely, and the loading flag is
        // raised and lowered at once.
        if (mideLorInventoryItem != null) {
            loadingLiveData.postValue(false)
            itemState.postValue(QuateMexState.Success(mideLorInventoryItem))
            return
        }
        // The item ID takes precedence over the SKU: with both given, only ITEM_ID goes into the
        // query. With neither given, the page is reported as not found.
        val inventoryQueryMap = if (itemId != null) {
            mapOf(Pair(InventoryQueryKey.ITEM_ID, itemId))
        } else if (sku != null) {
            mapOf(Pair(InventoryQueryKey.SKU, sku))
        } else {
            null
        }
        if (inventoryQueryMap == null) {
            loadingLiveData.postValue(false)
            handleFailure(PageNotFoundFailure, true)
            return
        }
        scope.launch(dispatcher) {
            val result = ApiRegistry.requireApi(WfsRepository::class.java)
                .submitRequest("0", "25", entries, inventoryQueryMap, true)
                .executeRequest()
            // Success and failure are checked separately, and each path lowers the loading flag
            // before publishing a state or a failure.
            if (result.isSuccess()) {
                // Takes the first returned item; an empty items list is treated as not found.
                val item = result.successValue().lineItems.firstOrNull()
                loadingLiveData.postValue(false)
                if (item != null) {
                    itemState.postValue(QuateMexState.Success(item))
                    pendingState = null
                } else {
                    handleFailure(PageNotFoundFailure, true)
                }
            }
            if (result.isFailure()) {
                val failure = result.failureValue()
                loadingLiveData.postValue(false)
                // The retry lambda calls loadItem again with isRetry set to true and no preloaded
                // item, so it skips the pending-error replay and repeats the same ID or SKU
                // lookup.
                handleFailure(failure, true, { loadItem(null, itemId, sku, true) })
            }
        }
    }

    /**
     * Used by loadItem as the WFS access gate, so it is true only when the handler is registered
     * and reports resource access.
     */
    override fun isCancelable(): Boolean {
        val sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.hasResourceAccess(NavigationSection.WFS)
    }

    override fun isErrorShown(): Boolean {
        val sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.isResourceRestricted(NavigationSection.WFS)
    }

    override fun isLoading(): Boolean {
        val sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.canAccessResource(NavigationSection.WFS)
    }
}
