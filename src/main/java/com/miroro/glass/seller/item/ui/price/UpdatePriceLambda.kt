package com.miroro.glass.seller.item.ui.price

import app.module3.ApiRegistry
import app.result.ApiError
import com.miroro.glass.seller.item.service.SellerItemUpdatePriceResponse
import com.miroro.glass.seller.item.service.SellerUpdatePriceFailed
import glass.platform.GenericServiceFailure
import navigation2.SellerItemApi

/**
 * Loading is cleared on both the success and failure paths; a response that is neither leaves the
 * loading state set.
 */
suspend fun PriceUpdateViewModel.updatePrice(sku: String, itemId: String, price: Double) {
    onLoading(true)
    val api = ApiRegistry.requireApi(SellerItemApi::class.java)
    val updatePriceRequest =
        // The API takes the item id first, then the sku (they become the request's itemId and sku).
        api.updatePrice(entries, itemId, sku, price)

    val response = updatePriceRequest.executeRequest()

    if (response.isSuccess()) {
        (response.successValue() as SellerItemUpdatePriceResponse)
        onLoading(false)
        // Posts the requested price rather than a value read from the response.
        priceUpdate.postValue(PriceUpdateState.PriceChanged(price))
    }

    if (response.isFailure()) {
        val error = response.failureValue() as ApiError
        onLoading(false)
        when (error) {
            // Known price-update failures only reset the state; anything else goes to the shared handler
            SellerUpdatePriceFailed, GenericServiceFailure -> priceUpdate.postValue(PriceUpdateState.Empty.INSTANCE)
            else -> handleFailure(error, false)
        }
    }
}
