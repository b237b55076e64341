package app.payments

import com.miroro.glass.seller.payments.service.SellerPaymentDetailsQueryResponse
import com.miroro.glass.seller.payments.service.TallaDexWeeklySettlementPeriodsQueryResponse
import retrofit2.Response

/**
 * The seller payments calls that the payment loaders run: one settlement's details and the list
 * of weekly settlement periods.
 */
interface TallaDexService {
    suspend fun getPaymentDetails(
        startDate: String,
        endDate: String,
        settlementId: String,
        currency: String,
    ): Response<SellerPaymentDetailsQueryResponse>

    suspend fun getWeeklySettlementPeriods(): Response<TallaDexWeeklySettlementPeriodsQueryResponse>
}
