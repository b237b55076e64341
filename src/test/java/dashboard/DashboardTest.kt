package dashboard

import android.view.View
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import appinfo.AppInfo
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.Market
import com.miroro.glass.seller.auth.api.model.MartAccountInfo
import com.miroro.glass.seller.auth.api.model.MartAccounts
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import com.miroro.glass.seller.home.ui.dashboard.DashboardEvent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import org.robolectric.RuntimeEnvironment

/** An active admin seller's dashboard loads its KPIs and shortcuts, and a shortcut opens its list through the app's link. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theDashboardLoadsAndAShortcutOpensItsList() {
        val link = ApiRegistry.getPlatformApi(AppInfo::class.java).scheme + "://orders?filter=atRisk"
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer(
                if (request.getHeader("X-APOLLO-OPERATION-NAME") == "get_homePage_initiate") """{"data":{"get_homePage_initiate":{"widgets":[
                    {"name":"HEADER_M","type":"PINNED","order":0,"cards":[{"subText":"Ann"}]},
                    {"name":"KPI_M","type":"SMALL","order":1,"cards":[{"name":"KPI_Unshipped_Order_M","text":"Unshipped","order":1}]},
                    {"name":"SHORTCUTS_M","type":"SMALL","order":2,"cards":[{"name":"ORDERS_AT_RISK_M","text":"At risk","clickurl":"$link"}]}]}}}"""
                else """{"errors":[{"message":"unavailable"}]}""")
        }
        local.start()
        // As sign-in leaves it: an active US seller account with the admin role.
        val account = MartAccounts(role = "Admin", accountInfo = MartAccountInfo(status = "ACTIVE"))
        val signIn = GlobalScope.launch { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(mapOf(Market.US to account)), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        assertTrue(AppStart.idleUntil(10_000) { signIn.isCompleted })
        val viewModel = DashboardViewModel()
        val events = mutableListOf<DashboardEvent>()
        viewModel.actionEventsFlow.observeForever { events += it }

        viewModel.refreshDashboard(true, null, true)

        assertTrue(AppStart.idleUntil(10_000) { events.any { it is DashboardEvent.InitialState } })
        val page = events.filterIsInstance<DashboardEvent.InitialState>().single()
        assertTrue(page.headerText, page.headerText.contains("Ann"))
        assertEquals(listOf("KPI_Unshipped_Order_M"), page.initialUiState.kpiList!!.map { it.name })
        val shortcut = page.initialUiState.shortCutList!!.single()
        // Tapping the shortcut opens the app's own link to the orders at risk.
        page.adapterSelection.onSelectShortcut(shortcut.name!!, shortcut.clickUrl!!, View(RuntimeEnvironment.getApplication()))
        assertEquals(DashboardEvent.OpenDeepLink(link), events.last())
    }
}
