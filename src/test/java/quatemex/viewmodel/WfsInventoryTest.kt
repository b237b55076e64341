package quatemex.viewmodel

import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import networkdefaults.jsonAnswer
import seller.common.state.DorleRelState
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore

/** A seller with WFS access lists the items stored with WFS: the first page is asked for, best sellers first, and shown. */
@RunWith(RobolectricTestRunner::class)
class WfsInventoryTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theFirstInventoryPageShows() {
        local.start(jsonAnswer(
            """{"payload":{"totalRecords":1,"products":[{"itemId":"I-3","productName":"Kettle","availableToSellUnits":40}]}}"""))
        // As sign-in and the access load leave it: a US seller who may read and update WFS.
        runBlocking { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.WFS.key, listOf(Policy("US", listOf("read", "update"))))))
        val store = ApiRegistry.requireApi(SellerAccessStore::class.java)
        AppStart.idleUntil(5_000) { store.accessData != null }
        val viewModel = QuateMexListViewModel()
        val states = mutableListOf<DorleRelState>()
        viewModel.eventFlow.observeForever { states += it }

        viewModel.refresh(false)

        AppStart.idleUntil(5_000) { states.any { it is DorleRelState.FilterPanelLoaded } }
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
