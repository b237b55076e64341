package hi

import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem
import kotlinx.coroutines.runBlocking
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
import seller.common.state.DorleRelState

/** A seller with WFS access opens the WFS shipments list: the first page of domestic shipments is asked for and shown. */
@RunWith(RobolectricTestRunner::class)
class WfsShipmentsTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theFirstDomesticShipmentsShow() {
        local.start(jsonAnswer(
            """{"headers":{"totalCount":1},"payload":[{"shipmentId":"S-7","inboundOrderId":"PO-2","shipmentUnits":12,
                "receivedUnits":5,"shipToAddress":{"fcName":"Dallas FC"},"carrierName":"UPS","shipmentStatus":"RECEIVING",
                "trackingNo":["1Z9"],"shipmentCarrierType":"WPC_PARCEL","createdDate":"2024-03-05T10:00:00.000Z"}]}"""))
        // As sign-in and the access load leave it: a US seller who may read and update WFS.
        runBlocking { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.WFS.key, listOf(Policy("US", listOf("read", "update"))))))
        val store = ApiRegistry.requireApi(SellerAccessStore::class.java)
        AppStart.idleUntil(5_000) { store.accessData != null }
        val viewModel = MideLorShipmentListViewModel()
        val states = mutableListOf<DorleRelState>()
        viewModel.eventFlow.observeForever { states += it }

        viewModel.refresh(false)

        AppStart.idleUntil(5_000) { states.any { it is DorleRelState.FilterPanelLoaded } }
        val request = local.server.takeRequest()
        assertTrue(request.path, request.requestUrl!!.encodedPath.endsWith("/wfs/inbound-service/inbound-shipments"))
        assertEquals("0", request.requestUrl!!.queryParameter("offset"))
        assertEquals("DOMESTIC", request.requestUrl!!.queryParameter("shipmentType"))
        val page = states.filterIsInstance<DorleRelState.FilterPanelLoaded>().last()
        val shipment = page.filterOptions.single() as MideLorShipmentItem
        assertEquals(listOf("S-7", "PO-2", "12", "5", "Dallas FC", "UPS", "RECEIVING", "Mar 05, 2024"), with(shipment) {
            listOf(shipmentId, inboundOrderId, shipmentUnits, receivedUnits, shipToAddressName, carrierName, status, createdDate) })
        // A domestic parcel shipment shows no tracking number.
        assertEquals(false, shipment.isInternational)
    }
}
