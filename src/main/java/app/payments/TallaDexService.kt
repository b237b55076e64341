package app.payments

import com.miroro.glass.seller.payments.service.SellerPaymentDetailsQueryResponse
import com.miroro.glass.seller.payments.service.TallaDexWeeklySettlementPeriodsQueryResponse
import retrofit2.Response

/**
 * The seller payments calls that the payment loaders run: one settlement's details and the list
 * of weekly settlement periods.
 */
interface TallaDexService {
    /**
     * The details of one settlement period, named as the period model (`SellerWeeklyDates`) gives
     * them: its settle date, first and last day, and cycle status.
     */
    suspend fun getPaymentDetails(
        settleDate: String,
        payPeriodFromDate: String,
        payPeriodToDate: String,
        payCycleStatus: String,
    ): Response<SellerPaymentDetailsQueryResponse>

    suspend fun getWeeklySettlementPeriods(): Response<TallaDexWeeklySettlementPeriodsQueryResponse>
}
