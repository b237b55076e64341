/*
 * Loads the shipped items of one shipment through WfsRepository and publishes loading and results
 * as event LiveData. loadShipmentDetails first checks WFS access through isCancelable and shows
 * the no-access state if access is denied. Otherwise it posts loading true and runs the request on
 * the view model's scope and dispatcher. It posts loading false before publishing either a Success
 * state or a failure passed to handleFailure with a retry. A null shipment id skips the request
 * and is reported as PageNotFoundFailure. The three access checks each read
 * SellerAccessMessageHandler from ApiRegistry at call time.
 */
package app.shipment

import androidx.lifecycle.MutableLiveData
import app.module3.ApiRegistry
import app.result.ApiError
import app.model.NavigationSection
import app.seller.state2.SellerBaseViewModel
import lifecycle.EventLiveDataFactory
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import seller.access.SellerAccessMessageHandler
import seller.wfs.navigation.WfsRepository
import midelor.MideLorShipmentShippedItemsResponse
import midelor.UiState

internal class ShipmentShippedItemsViewModel : SellerBaseViewModel(
    "SellerShipmentShippedItemsViewModel",
    Dispatchers.IO
) {
    internal var loaded = false

    private val shippedItemsLiveData: MutableLiveData<UiState> = MutableLiveData()
    /**
     * Observers use these wrapped versions, while only the private MutableLiveData fields are
     * posted to.
     */
    val shippedItems = EventLiveDataFactory.createEventLiveData(shippedItemsLiveData)

    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loading = EventLiveDataFactory.createEventLiveData(loadingLiveData)

    fun loadShipmentDetails(shipmentId: String?) {
        if (!isCancelable()) {
            showNoAccess(true)
            return
        }
        loadingLiveData.postValue(true)

        if (shipmentId != null) {
            scope.launch(dispatcher) {
                val result = ApiRegistry.requireApi(WfsRepository::class.java)
                    .fetchItems(entries, shipmentId).executeRequest()
                if (result.isSuccess()) {
                    // The cast throws if the success value is null or not a
                    // MideLorShipmentShippedItemsResponse.
                    val renviLorSellerItems = result.getOrNull() as MideLorShipmentShippedItemsResponse
                    loadingLiveData.postValue(false)
                    shippedItemsLiveData.postValue(
                        UiState.Success(
                            renviLorSellerItems
                        )
                    )
                }
                if (result.isFailure()) {
                    val error = result.error() as ApiError
                    loadingLiveData.postValue(false)
                    // The retry calls loadShipmentDetails again, so access is rechecked and
                    // loading is posted true before the new request.
                    handleFailure(
                        error,
                        isGlobalState = true,
                        onRetry = { loadShipmentDetails(shipmentId) }
                    )
                }
            }
        } else {
            //should we even reach here?
            loadingLiveData.postValue(false)
            handleFailure(PageNotFoundFailure, isGlobalState = true)
        }
    }

    /**
     * In these three checks, a missing access handler always gives false.
     */
    override fun isErrorShown(): Boolean {
        val guard = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        return guard != null && guard.isResourceRestricted(NavigationSection.WFS)
    }

    override fun isLoading(): Boolean {
        val guard = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        return guard != null && guard.canAccessResource(NavigationSection.WFS)
    }

    override fun isCancelable(): Boolean {
        val guard = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        return guard != null && guard.hasResourceAccess(NavigationSection.WFS)
    }
}
