/*
 * Loads an item's inventory nodes and its fulfillment centers in parallel, joins them into modal
 * rows, lets the user add a center as a zero-quantity row, and saves pending node updates.
 * submitInventory must run first: it stores the item id used as the sku when saving, and starts
 * both fetches. Each fetch has its own state field (updateState for nodes, fetchState for
 * centers). updateModalInfo builds rows only once both are SUCCESS. The node lists, the centers
 * model and modalInfos are shared by the loading, picking and saving paths.
 */
package seller.inventory.adapter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.analytics.FetchState
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import com.miroro.glass.seller.item.ui.inventory.model.NodesInfo
import com.miroro.glass.seller.item.ui.inventory.model.NodesInfoPayload
import com.miroro.glass.seller.item.ui.inventory.model.NodesModalInfo
import com.miroro.glass.seller.item.ui.inventory.model.QtyInfo
import com.miroro.glass.seller.item.ui.inventory.model.SellerItemFulfillmentCentersDataModel
import com.miroro.glass.seller.item.ui.inventory.model.SellerItemUpdateInventoryResponse
import selleritem.RequestInventory
import selleritem.RequestNode
import selleritem.SellerItemUpdateInventoryRequestPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData
import logging.Logger3
import navigation2.SellerItemApi
import seller.item.inventory.InventoryUiState

/**
 * Runs its coroutines on Dispatchers.IO, passed to the base class, so every LiveData write in the
 * launched blocks goes through postValue.
 */
class SellerItemEditInventoryViewModel : SellerBaseViewModel(TAG_SIEI_VIEW_MODEL, Dispatchers.IO) {

    companion object{
        private const val TAG_SIEI_VIEW_MODEL = "SellerItemEditInventoryViewModel"
        /** The request code of the fulfillment center drop-down. */
        private const val FULFILLMENT_CENTER_PICKER = 1
    }

    var isSaving = false
    /**
     * Set by submitInventory and carried into every Loaded state this class posts.
     */
    var showConfirmation = false
    /**
     * Only written when the not-shipped quantity request fails.
     */
    var lastError: ApiError? = null

    /**
     * Internal so that updateModalInfo can post on the view model it is given, which need not be
     * this instance.
     */
    internal val _uiState = MediatorLiveData<InventoryUiState>()
    val uiStateFlow = _uiState.createEventLiveData()

    private val _loadingState = MutableLiveData<Boolean>()
    val loading2 = _loadingState

    internal val nodes = arrayListOf<NodesInfo>()
    internal val nodePayloads = arrayListOf<NodesInfoPayload>()
    private val modalInfos = arrayListOf<NodesModalInfo>()
    /**
     * The subset of nodePayloads whose distributorCore is active, rebuilt on each successful
     * updateModalInfo.
     */
    internal val filteredPayloads = arrayListOf<NodesInfoPayload>()
    /**
     * Tracks the fulfillment-center request; set to SUCCESS by fulfillmentListener.
     */
    internal var fetchState = FetchState.NOT_STARTED
    /**
     * Tracks the nodes request; set to SUCCESS by nodesListener.
     */
    internal var updateState = FetchState.NOT_STARTED
    /**
     * Sent by saveUpdatedInventory and cleared only after a successful save, so a failed save
     * leaves them to be sent again.
     */
    internal val pendingUpdates = arrayListOf<RequestNode>()
    /**
     * Both lists are cleared first, so a null response or null payload leaves them empty, yet the
     * nodes state is still marked SUCCESS.
     */
    internal val nodesListener: (SellerItemGetNodesInfoResponse?) -> Unit = { getNodesInfoResponse ->
        nodes.clear()
        nodePayloads.clear()
        getNodesInfoResponse?.payload?.nodes?.let {
            nodes.addAll(it)
        }
        getNodesInfoResponse?.payload?.nodesInfo?.let {
            nodePayloads.addAll(it)
        }
        updateState = FetchState.SUCCESS
    }


    /**
     * When the response or its distributors is null, fetchState is not changed and the existing
     * centers are kept.
     */
    internal val fulfillmentListener: (SellerItemFulfillmentCentersResponse?) -> Unit =
            { sellerItemFulfillmentCentersResponse ->
                if (sellerItemFulfillmentCentersResponse?.payload?.distributors != null) {
                    fetchState = FetchState.SUCCESS
                    // A retry's answer replaces the centers of the one before, as the nodes' listener does.
                    fulfillmentData.value.fulfillmentCenters.apply { clear() }.addAll(sellerItemFulfillmentCentersResponse.payload.distributors)
                }
            }
    /**
     * Empty until submitInventory runs; a save before then sends an empty sku.
     */
    private var itemId = ""
    private val fulfillmentData: Lazy<SellerItemFulfillmentCentersDataModel> = lazy {
        SellerItemFulfillmentCentersDataModel()
    }

    fun submitInventory(itemId: String, wfsItemId: String, showConfirmation: Boolean) {
        this.itemId = itemId
        this.showConfirmation = showConfirmation
        // This runs as a separate request that the retry does not wait on; its only kept result is
        // lastError on failure.
        if (showConfirmation) fetchNotShippedVWQty(wfsItemId)
        // Reloads everything with the same arguments when the error dialog is confirmed
        val retry: () -> Unit = {
            submitInventory(itemId, wfsItemId, showConfirmation)
        }
        // Both fetches start at once; their order of completion does not matter, because
        // updateModalInfo waits for both states.
        fetchNodesInfo(this.itemId, retry)
        fetchFulfillmentCenters(retry)
    }

    private fun fetchNotShippedVWQty(itemID: String?) {
        viewModelScope.launch(dispatcher) {
            val request = ApiRegistry.requireApi(SellerItemApi::class.java).fetchItemDetails(entries, itemID)
            val result = request.executeRequest()
            if (result.isFailure()) {
                lastError = result.error as ApiError
            }
        }
    }

    private fun fetchNodesInfo(itemId: String, retry: () -> Unit) {
        // The state is set before the coroutine launches, so a check made before the request ends
        // sees PROGRESS rather than a stale SUCCESS.
        updateState = FetchState.PROGRESS
        viewModelScope.launch(dispatcher) {
            // Passes this view model and the retry to the three-argument fetchNodesInfo.
            fetchNodesInfo(this@SellerItemEditInventoryViewModel, itemId, retry)
        }

    }
    private fun fetchFulfillmentCenters(retry: () -> Unit) {
        fetchState = FetchState.PROGRESS
        viewModelScope.launch(dispatcher) {
            fetchFulfillmentCenters(this@SellerItemEditInventoryViewModel, retry)
        }
    }

    // Builds the modal rows once both requests have succeeded, or reports the failure of either
    internal fun updateModalInfo(viewModel: SellerItemEditInventoryViewModel, apiError: ApiError?, onComplete: () -> Unit) {
        // If either state is still NOT_STARTED or PROGRESS, neither branch runs and nothing is
        // posted.
        if (fetchState == FetchState.SUCCESS && updateState == FetchState.SUCCESS) {
            filteredPayloads.clear()
            // Payloads whose distributorCore or active flag is null are dropped along with
            // inactive ones.
            filteredPayloads.addAll(nodePayloads.filter { it.distributorCore?.active == true })
            modalInfos.clear()
            // Every node is compared with every active payload, giving one row per match; two
            // nodes with ship nodes A and B against payloads A, B and C give two rows. A payload
            // id listed twice yields two rows for one node.
            val nodeFilter = nodes.map { nodes ->
                filteredPayloads.map { payload ->
                    val distributorCore = payload.distributorCore
                    if (nodes.shipNode == distributorCore?.distributorId) {
                        val modalData = NodesModalInfo(
                            distributorCore!!.distributorId,
                            distributorCore.distributorName.toString(),
                            nodes.inputQty,
                            nodes.availToSellQty,
                            nodes.reservedQty
                        )
                        modalInfos.add(modalData)
                    }
                }
            }
            // With no matching node, one zero-quantity row is shown, built from the first VIRTUAL
            // payload if there is one, otherwise from the first active payload.
            // When no payload is active, no row is added.
            if (modalInfos.isEmpty() && filteredPayloads.isNotEmpty()) {
                // With active payloads P1 (REAL) and P2 (VIRTUAL) and no matching node, the row is
                // built from P2; with only P1, it comes from P1.
                val virtualPayload = filteredPayloads.find { payload ->
                    payload.distributorCore?.nodeType == "VIRTUAL"
                }
                val emptyModal = if (virtualPayload == null) {
                    NodesModalInfo(
                        filteredPayloads[0].distributorCore?.distributorId ?: "",
                        filteredPayloads[0].distributorCore?.distributorName ?: "",
                        QtyInfo("EACH", 0),
                        QtyInfo("EACH", 0),
                        QtyInfo("EACH", 0)
                    )
                } else {
                    NodesModalInfo(
                        virtualPayload.distributorCore?.distributorId ?: "",
                        virtualPayload.distributorCore?.distributorName ?: "",
                        QtyInfo("EACH", 0),
                        QtyInfo("EACH", 0),
                        QtyInfo("EACH", 0)
                    )
                }
                modalInfos.add(emptyModal)
            }
            viewModel._uiState.postValue(InventoryUiState.Loaded(modalInfos, showConfirmation))
        } else if (fetchState == FetchState.FAILURE || updateState == FetchState.FAILURE) {
            // Both states are forced to FAILURE, so the success branch cannot run again until each
            // listener sets its own state back to SUCCESS.
            fetchState = FetchState.FAILURE
            updateState = FetchState.FAILURE
            // With a null error, the failure is not reported and no dialog is shown.
            apiError?.let {
                // The retry given by the caller becomes the dialog's retry action.
                viewModel.handleFailure(
                    failure = apiError, isGlobalState = true, onRetry = onComplete, serviceName = "SellerItems"
                )
            }
        }
    }

    internal fun showGenericError() {
        // The dialog cannot be dismissed; the user has to pick one of its two options.
        showDialog(
                message = StringsHelper.getString(R.string.sellers_inventory_generic_error_message),
                title = StringsHelper.getString(R.string.sellers_inventory_generic_error_title),
                positiveOptionLabel = StringsHelper.getString(R.string.seller_items_generic_error_ctc),
                negativeOptionLabel = StringsHelper.getString(R.string.seller_items_generic_error_cta),
                isCancelable = false
        )
    }

    fun saveUpdatedInventory() {
        // With nothing pending, no request is sent and the loading state is not touched.
        if (pendingUpdates.isNotEmpty()) {
            val body = SellerItemUpdateInventoryRequestPayload(inventories = listOf(RequestInventory(nodes = pendingUpdates, sku = itemId)))
            // Loading is posted before the launch, so the indicator shows while the request is
            // queued.
            _loadingState.postValue(true)
            viewModelScope.launch(dispatcher){
                val request =  ApiRegistry.requireApi(SellerItemApi::class.java).fetchItemList(entries, body)
                val result = request.executeRequest()
                if(result.isSuccess()){
                    val response = (result.data as SellerItemUpdateInventoryResponse)
                    _loadingState.postValue(false)
                    // After a successful save the screen goes back to its initial state rather
                    // than showing the saved rows.
                    _uiState.postValue(InventoryUiState.Initial())
                    pendingUpdates.clear()
                }
                if(result.isFailure()){
                    val error = (result.error as ApiError)
                    // A failed save shows the offline state; loading is cleared on both paths.
                    _uiState.postValue(InventoryUiState.Offline.instance)
                    _loadingState.postValue(false)
                }
            }
        }
    }

    internal val pickerListener: (Int, SellerCommonDropDownData) -> Unit = { position, data ->
        onDropDownSelected(position, data)
    }

    /**
     * Offers the fulfillment centers in the shared drop-down; onDropDownSelected adds the picked one
     * as a new row.
     */
    fun showFulfillmentCenters() {
        // Only the names are offered, none of them marked as selected; selection is matched by
        // name in onDropDownSelected.
        val centers = fulfillmentData.value.fulfillmentCenters.map {
            SellerCommonDetailsTextWithEndImageItem(it.distributorCore.distributorName, false)
        }
        showDropDown(
            SellerCommonDropDownData(
                StringsHelper.getString(R.string.seller_item_view_model_fulfillment_center_dialog_header_text),
                FULFILLMENT_CENTER_PICKER,
                centers
            )
        )
    }

    override fun onDropDownSelected(position: Int, data: SellerCommonDropDownData) {
        fulfillmentData.value.apply{
            // Results from drop-downs whose typeId differs from lastRequestCode are ignored.
            if (data.typeId == lastRequestCode) {
                val selectedItem = data.list.filterIsInstance<SellerCommonDetailsTextWithEndImageItem>()
                    .find { item -> item.isItemSelected }
                // The center is found by name, so the first center with a matching name wins; if
                // no item is selected, the name comparison is against null.
                val selectedPosition = fulfillmentCenters.indexOfFirst { fulfillmentCenter ->
                    fulfillmentCenter.distributorCore.distributorName == selectedItem?.textValue
                }

                // When no center matches, the choice is logged and dropped without any change to
                // the state.
                if (selectedPosition == -1) {
                    Logger3.error(logTag, "onHandlePickerResponse Selected position not found in the list", null)
                    return
                }
                val selectedCenter = fulfillmentCenters[selectedPosition]
                val matchingModalInfo = modalInfos.filter { it.shipNode == selectedCenter.distributorCore.distributorId }

                // A center that already has a row is not added twice; the Failure state is posted
                // instead.
                if (matchingModalInfo.isNotEmpty()) {
                    _uiState.postValue(InventoryUiState.Failure.instance)
                    return
                }
                // The new center is appended with zero quantities, and the whole list is posted
                // again as Loaded.
                modalInfos.add(NodesModalInfo(selectedCenter.distributorCore.distributorId,
                    selectedCenter.distributorCore.distributorName,
                    QtyInfo("EACH", 0),
                    QtyInfo("EACH", 0),
                    QtyInfo("EACH", 0)
                ))
                _uiState.postValue(InventoryUiState.Loaded(modalInfos, showConfirmation))


            }
        }
    }
}
