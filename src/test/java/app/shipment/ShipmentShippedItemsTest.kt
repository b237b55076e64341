package app.shipment

import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import app.seller.wfs.RenviLorShippedItem
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import kotlinx.coroutines.runBlocking
import midelor.UiState
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore

/** A seller with WFS access opens a shipment's shipped items: they are asked for by the shipment's id and listed. */
@RunWith(RobolectricTestRunner::class)
class ShipmentShippedItemsTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theShipmentsItemsAreListed() {
        local.start(jsonAnswer(
            """{"header":{"headerAttributes":{"totalCount":1}},"payload":{"items":[
                {"itemDesc":"Kettle","sku":"K-1","itemQty":12,"receivedQty":5,"itemId":"I-3"}]}}"""))
        AppStart.goOnline()
        // As sign-in and the access load leave it: a US seller who may read and update WFS.
        runBlocking { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.WFS.key, listOf(Policy("US", listOf("read", "update"))))))
        val store = ApiRegistry.requireApi(SellerAccessStore::class.java)
        AppStart.idleUntil(5_000) { store.accessData != null }
        val viewModel = ShipmentShippedItemsViewModel()
        val states = mutableListOf<UiState>()
        viewModel.shippedItems.observeForever { states += it }

        viewModel.loadShipmentDetails("S-7")

        AppStart.idleUntil(5_000) { states.isNotEmpty() }
        val request = local.server.takeRequest().requestUrl!!
        assertTrue(request.toString(), request.encodedPath.endsWith("/wfs/inbound-service/inbound-shipment-items"))
        assertEquals("S-7", request.queryParameter("shipmentId"))
        val items = (states.single() as UiState.Success).state
        assertEquals(listOf(RenviLorShippedItem(null, "Kettle", "K-1", "12", "5", "I-3")), items.lineItems)
        assertEquals(1, items.totalRecords)
    }
}
