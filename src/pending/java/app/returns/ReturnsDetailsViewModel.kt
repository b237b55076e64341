package app.returns

import androidx.lifecycle.MutableLiveData
import app.module3.ApiRegistry
import app.returns2.ReturnsNavigator
import app.seller.state2.SellerBaseViewModel
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData
import seller.returns.response.SellerReturnsRequest
import seller.returns.state.ReturnDetailAction
import seller.returns.state.SellerReturnsState
import seller.returns.state.SellerReturnsViewConfig

/**
 * State of the return detail screen: loads the return that the list row names (its return order
 * id is the row's first header value) through the returns detail request, keeps it for the
 * screen's actions, and hands on the actions that the screen's clicks post.
 */
class ReturnsDetailsViewModel : SellerBaseViewModel("ReturnsDetailsViewModel") {

    /** The loaded return; null until a load finds one. */
    @JvmField
    var fenbeNex: FenbeNexInfo? = null

    @JvmField
    val actionState = MutableLiveData<ReturnDetailAction>()
    val actionFlow = actionState.createEventLiveData()

    private val detailsState = MutableLiveData<SellerReturnsState>()
    val detailsLiveData = detailsState.createEventLiveData()

    /** Whether the details are shown: false while a load runs or when nothing was found. */
    val loadingLiveData = MutableLiveData<Boolean>()

    fun loadReturnDetails(returnOrderInfo: CommonItemOfListInfo?, forceRefresh: Boolean) {
        val loaded = fenbeNex
        // A return already loaded is shown again unless a refresh is asked for.
        if (!forceRefresh && loaded != null) {
            postLoaded(loaded)
            return
        }
        val returnOrderId = returnOrderInfo?.header1Value
        loadingLiveData.postValue(false)
        scope.launch(dispatcher) {
            val result = ApiRegistry.requireApi(ReturnsNavigator::class.java)
                .createFilterModel(LinkedHashMap(entries), SellerReturnsRequest(searchQuery = returnOrderId), true)
                .execute()
            result.onSuccess { response ->
                val returnInfo = response.returnsList.firstOrNull { it.returnOrderId == returnOrderId }
                fenbeNex = returnInfo
                if (returnInfo != null) {
                    postLoaded(returnInfo)
                } else {
                    detailsState.postValue(SellerReturnsState.Empty.INSTANCE)
                }
            }.onFailure {
                handleFailure(it, isGlobalState = true, onRetry = { loadReturnDetails(returnOrderInfo, true) })
            }
        }
    }

    private fun postLoaded(returnInfo: FenbeNexInfo) {
        detailsState.postValue(
            SellerReturnsState.Loaded(returnInfo, SellerReturnsViewConfig(returnInfo.isRefundNowButtonEligible == true))
        )
        loadingLiveData.postValue(true)
    }
}
