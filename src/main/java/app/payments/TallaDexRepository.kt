package app.payments

import app.factory3.SettlementServiceConfig
import app.module3.ApiRegistry
import app.seller.payments.TallaDexApi
import app.ui.state.CacheServiceApi
import com.miroro.glass.seller.payments.service.SellerPaymentDetailsQueryResponse
import com.miroro.glass.seller.payments.service.TallaDexWeeklySettlementPeriodsQueryResponse
import retrofit2.Response

/**
 * Runs the payment calls through the settlement service's Retrofit API, built on first use. The
 * session's headers come from the HTTP client, so the calls add none of their own.
 */
class TallaDexRepository : TallaDexService {
    private val api: TallaDexApi by lazy {
        ApiRegistry.getPlatformApi(CacheServiceApi::class.java).createService(SettlementServiceConfig(), null)
    }

    override suspend fun getPaymentDetails(
        settleDate: String,
        payPeriodFromDate: String,
        payPeriodToDate: String,
        payCycleStatus: String,
    ): Response<SellerPaymentDetailsQueryResponse> =
        api.getSettlementDetails(
            emptyMap(),
            mapOf(
                "settleDate" to settleDate,
                "payPeriodFromDate" to payPeriodFromDate,
                "payPeriodToDate" to payPeriodToDate,
                "payCycleStatus" to payCycleStatus,
            ),
        )

    override suspend fun getWeeklySettlementPeriods(): Response<TallaDexWeeklySettlementPeriodsQueryResponse> =
        api.getSettlementPeriods(emptyMap())
}
