package seller.paymentdetails.viewmodel

import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import app.ui.click2.SellerCommonDetailsKeyValueItem
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore

/** A seller with payments access sees the current week's settlement: the weeks load, then that week's details. */
@RunWith(RobolectricTestRunner::class)
class PaymentDetailsTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theCurrentWeeksSettlementShows() {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer(
                if (request.path!!.contains("settlementPeriods")) """{"payload":{"response":[
                    {"settleDate":"2026-12-10","payPeriodFromDate":"2026-12-01","payPeriodToDate":"2026-12-07","payCycleStatus":"OPEN_CYCLE"},
                    {"settleDate":"2026-12-03","payPeriodFromDate":"2026-11-24","payPeriodToDate":"2026-11-30","payCycleStatus":"SETTLED_CYCLE"}]}}"""
                else """{"payload":{"response":{"accountSummary":{"openingBalance":120.5,"settleCycle":"C-49"}}}}""")
        }
        local.start()
        // As sign-in and the access load leave it: a US seller who may read and update payments.
        runBlocking { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.PAYMENTS.key, listOf(Policy("US", listOf("read", "update"))))))
        val store = ApiRegistry.requireApi(SellerAccessStore::class.java)
        AppStart.idleUntil(5_000) { store.accessData != null }
        val viewModel = PaymentDetailsViewModel()

        viewModel.loadPaymentDetails(false)

        AppStart.idleUntil(5_000) { viewModel.detailsList.value != null && viewModel.content.value != null }
        assertEquals(2, viewModel.content.value!!.labels.size)
        // The details asked for are the first (current) week's.
        val details = local.server.takeRequest().let { if (it.path!!.contains("settlementDetails")) it else local.server.takeRequest() }
        assertEquals("2026-12-10", details.requestUrl!!.queryParameter("startDate"))
        val rows = viewModel.detailsList.value!!.images.filterIsInstance<SellerCommonDetailsKeyValueItem>().map { it.value }
        assertTrue(rows.toString(), "\$120.50" in rows && "C-49" in rows)
    }
}
