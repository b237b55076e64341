/*
 * Retrofit interface for the seller payment settlement endpoints. Each call is a suspend function
 * that returns the raw Retrofit Response, so HTTP status and body handling are left to the caller.
 */
package app.seller.payments

import retrofit2.Response as ApiResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import com.miroro.glass.seller.payments.service.SellerPaymentDetailsQueryResponse
import com.miroro.glass.seller.payments.service.TallaDexWeeklySettlementPeriodsQueryResponse

interface TallaDexApi {
    /**
     * Headers and query parameters come from the caller's maps on each call; a non-2xx status
     * returns a Response rather than throwing.
     */
    @GET("payment/settlementDetails")
    suspend fun getSettlementDetails(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<SellerPaymentDetailsQueryResponse>

    /**
     * Takes only headers, with no query parameters.
     */
    @GET("payment/settlementPeriods")
    suspend fun getSettlementPeriods(
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<TallaDexWeeklySettlementPeriodsQueryResponse>
}
