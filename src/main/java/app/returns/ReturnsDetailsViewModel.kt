package app.returns

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.module3.ApiRegistry
import app.result.ApiError
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import app.returns2.ReturnsNavigator
import app.seller.state2.SellerBaseViewModel
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData
import seller.returns.model.SellerReturnsRefundRequest
import seller.returns.response.SellerReturnsRefundResponse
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

    /**
     * Submits the refund of a return with exactly one eligible item straight from the detail
     * screen; nothing is sent without a request. The progress shows while it runs; a refund that
     * the server confirms is told by a toast, any other outcome by an alert, as after the refund
     * screen.
     */
    suspend fun submitRefund(request: SellerReturnsRefundRequest?) {
        request ?: return
        actionState.postValue(ReturnDetailAction.ShowProgress)
        val result = ApiRegistry.requireApi(ReturnsNavigator::class.java)
            .createSortModel(LinkedHashMap(entries), request)
            .execute()
        onLoading(false)
        result.onSuccess { response ->
            if ((response as SellerReturnsRefundResponse).refundInfo.returnRefundStatus == "SUCCESS") {
                showToast(StringsHelper.getString(R.string.sellerreturns_refund_successfully_mocked_text))
            } else {
                showAlert(StringsHelper.getString(R.string.sellerreturns_refund_failed_text))
            }
        }.onFailure { handleFailure(it as ApiError) }
    }

    /**
     * The details show first, then the loaded state, whose refund rule sets the refund-now button last. Both are set in
     * one turn of the main thread: posted apart, a second load's shown flag could land after the loaded state and hide
     * the button again.
     */
    private fun postLoaded(returnInfo: FenbeNexInfo) {
        val loaded = SellerReturnsState.Loaded(returnInfo, SellerReturnsViewConfig(returnInfo.isRefundNowButtonEligible == true))
        Handler(Looper.getMainLooper()).post {
            loadingLiveData.value = true
            detailsState.value = loaded
        }
    }
}
