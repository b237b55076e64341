/*
 * Sends a price update for one offer and passes the response through unchanged, so toFailure
 * inspects the raw service response.
 */
package seller.item.query

import app.apollo.query.BaseRestRequest
import app.result.ApiError
import com.miroro.glass.seller.item.service.SellerItemUpdatePriceResponse
import com.miroro.glass.seller.item.service.SellerUpdatePriceFailed
import sellerapi.SellerItemApi

class UpdatePriceQuery constructor(
    headers: Map<String, String> = emptyMap(),
    private val repository: SellerItemApi,
    private val offerId: String,
    private val sku: String,
    private val price: Double?,
) :
    BaseRestRequest<SellerItemUpdatePriceResponse, SellerItemUpdatePriceResponse>(headers, 0){
    /**
     * The arguments are passed to updatePrice in the order offerId, price, sku, and a null price
     * is forwarded as is.
     */
    override suspend fun fetchData() =
        repository.updatePrice(
            offerId,
            price,
            sku
        )

    override fun transformResponse(response: SellerItemUpdatePriceResponse): SellerItemUpdatePriceResponse {
        return response
    }

    override fun toFailure(transformResponse: SellerItemUpdatePriceResponse): ApiError? {
        val response  = transformResponse
        // Only the first itemPriceResponse entry is checked: any status other than "SUCCESS"
        // fails, while a null or empty list counts as success.
        return if (!response.payload?.itemPriceResponse.isNullOrEmpty() && response.payload?.itemPriceResponse?.get(0)?.status != "SUCCESS"){
            SellerUpdatePriceFailed
        } else {
            null
        }
    }
}
