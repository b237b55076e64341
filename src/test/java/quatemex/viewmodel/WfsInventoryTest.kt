package quatemex.viewmodel

import android.os.Looper
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import seller.common.state.DorleRelState
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore

/** A seller with WFS access lists the items stored with WFS: the first page is asked for, best sellers first, and shown. */
@RunWith(RobolectricTestRunner::class)
class WfsInventoryTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theFirstInventoryPageShows() {
        local.start(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"payload":{"totalRecords":1,"products":[{"itemId":"I-3","productName":"Kettle","availableToSellUnits":40}]}}"""))
        // As sign-in and the access load leave it: a US seller who may read and update WFS.
        runBlocking { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.WFS.key, listOf(Policy("US", listOf("read", "update"))))))
        val store = ApiRegistry.requireApi(SellerAccessStore::class.java)
        val saved = System.currentTimeMillis() + 5_000
        while (store.accessData == null && System.currentTimeMillis() < saved) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val viewModel = QuateMexListViewModel()
        val states = mutableListOf<DorleRelState>()
        viewModel.eventFlow.observeForever { states += it }

        viewModel.refresh(false)

        val deadline = System.currentTimeMillis() + 5_000
        while (states.none { it is DorleRelState.FilterPanelLoaded } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val request = local.server.takeRequest()
        assertTrue(request.path, request.requestUrl!!.encodedPath.endsWith("/wfs/inventory/getInventoryData"))
        assertEquals("0", request.requestUrl!!.queryParameter("offset"))
        assertEquals("dailyAvgGMV", request.requestUrl!!.queryParameter("sort_by"))
        val page = states.filterIsInstance<DorleRelState.FilterPanelLoaded>().last()
        val item = page.filterOptions.single() as MideLorInventoryItem
        assertEquals("Kettle", item.productName)
        assertEquals("40", item.availableToSellUnits)
    }
}
