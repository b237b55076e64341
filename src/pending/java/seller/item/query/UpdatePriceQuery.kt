package seller.item.query

import app.apollo.query.BaseRestRequest
import app.result.ApiError
import com.miroro.glass.seller.item.service.SellerItemUpdatePriceResponse
import com.miroro.glass.seller.item.service.SellerUpdatePriceFailed
import sellerapi.SellerItemApi

/**
 * Request that updates one offer's price; a null price is passed to the API unchanged.
 */
class UpdatePriceQuery constructor(
    headers: Map<String, String> = emptyMap(),
    private val repository: SellerItemApi,
    private val offerId: String,
    private val sku: String,
    private val price: Double?,
) :
    BaseRestRequest(headers){
    override suspend fun fetchData() =
        repository.updatePrice(
            sku = sku,
            price = price,
            offerId = offerId
        )

    override fun transformResponse(response: Any): Any {
        return response as SellerItemUpdatePriceResponse
    }

    /**
     * Only the first itemPriceResponse entry is checked; a non-"SUCCESS" status fails, while a
     * null payload or empty list counts as success.
     */
    override fun toFailure(transformResponse: Any): ApiError? {
        val response  = transformResponse as SellerItemUpdatePriceResponse
        return if (!response.payload?.itemPriceResponse.isNullOrEmpty() && response.payload?.itemPriceResponse?.get(0)?.status != "SUCCESS"){
            SellerUpdatePriceFailed
        } else {
            null
        }
    }
}
