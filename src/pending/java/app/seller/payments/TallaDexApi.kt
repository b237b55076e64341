package app.seller.payments

import network.ApiResponse
import networkapi.GetRequest
import networkapi.HeaderParam
import networkapi.QueryMap
import com.miroro.glass.seller.payments.service.SellerPaymentDetailsQueryResponse
import com.miroro.glass.seller.payments.service.TallaDexWeeklySettlementPeriodsQueryResponse

/**
 * Both calls are suspend functions, so they must run from a coroutine; headers are passed per call
 * as a map.
 */
interface TallaDexApi {
    /**
     * The query map supplies every query parameter for the settlement details request.
     */
    @GetRequest("payment/settlementDetails")
    suspend fun getSettlementDetails(
        @HeaderParam headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<SellerPaymentDetailsQueryResponse>

    @GetRequest("payment/settlementPeriods")
    suspend fun getSettlementPeriods(
        @HeaderParam headers: Map<String, String>
    ): ApiResponse<TallaDexWeeklySettlementPeriodsQueryResponse>
}
