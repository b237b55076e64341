package seller.wfs.routes

import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.texts
import app.login.SignedInApp.Companion.wordDrawn
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.wfs.ui.shipmentDetails.MideLorShipmentDetailsFragment
import com.miroro.glass.seller.wfs.ui.shipmentList.MideLorShipmentListFragment
import networkdefaults.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder

/** A WFS seller opens an inbound shipment of customer returns (ICC) from the shipments link, on the default window. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReturnedShipmentTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("wfs", "read", "update"), account = ""","isWFSSeller":true""")

    @Test
    fun aReturnedShipmentsDetailsSayWhyItsQuantitiesCountAfterInspection() {
        app.start("sellercenter://seller/wfs/shipments") { request ->
            when {
                request.path!!.contains("/wfs/partner-service/wfs-cbt") -> """{"data":{"getOnboardingData":{"active":true}}}"""
                request.path!!.contains("/inbound-shipments") -> """{"headers":{"totalCount":1},"payload":[{"shipmentId":"S-9",
                    "inboundOrderId":"PO-4","poType":"INBOUND","shipmentUnits":3,"receivedUnits":2,"shipToAddress":{"fcName":"Dallas FC"},
                    "carrierName":"UPS","shipmentStatus":"RECEIVING","createdDate":"2024-03-05T10:00:00.000Z"}]}"""
                else -> null
            }
        }
        app.closeUpdateNudge()
        val rows = app.shown(MideLorShipmentListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no shipment rows", AppStart.idleUntil(10_000) { app.settle(100); "UPS" in texts(rows) })
        SignedInOrder.finger(rows.getChildAt(0))

        val details = app.shown(MideLorShipmentDetailsFragment::class.java).requireView()
        assertTrue(texts(details).toString(), AppStart.idleUntil(10_000) { "PO-4" in texts(details) })
        // The returned shipment's alert says why it shows, drawn in the window over the shipment's details.
        val words = "This shipment holds customer returns. Its items count as received after inspection."
        val alert = checkNotNull(shownText(details, words)) { "no \"$words\" in ${texts(details)}" }
        assertTrue(wordDrawn(alert))
    }
}
