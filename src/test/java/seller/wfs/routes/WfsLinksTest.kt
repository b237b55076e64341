package seller.wfs.routes

import android.widget.TextView
import app.login.SignedInApp.Companion.shownText
import com.miroro.glass.seller.common.pagination.ui.PaginatedFragment
import okhttp3.mockwebserver.RecordedRequest
import seller.orderdetails.SignedInOrder
import app.login.SignedInApp
import app.login.SignedInApp.Companion.onScreen
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.rowsInOrder
import app.login.SignedInApp.Companion.shownViews
import app.login.SignedInApp.Companion.texts
import app.login.SignedInApp.Companion.wordDrawn
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.menu.hamburger.SellerNavigationMenuFragment
import com.miroro.glass.seller.wfs.ui.inventoryDetails.MideLorInventoryDetailsFragment
import com.miroro.glass.seller.wfs.ui.inventoryList.MideLorInventoryListFragment
import com.miroro.glass.seller.wfs.ui.shipmentDetails.MideLorShipmentDetailsFragment
import com.miroro.glass.seller.wfs.ui.shipmentList.MideLorShipmentListFragment
import com.miroro.glass.seller.wfs.ui.shippedItems.MideLorShippedItemsFragment
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The WFS links of a seller whose account is a WFS seller's (the sign-in answer's isWFSSeller): each
 * opens its screen on the menu tab, and the lists show their rows card under card, above the bottom bar once
 * scrolled to the end, and open their details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class WfsLinksTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("wfs", "read", "update"), account = ""","isWFSSeller":true""")

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The server's answers for two inventory items and two shipments, as many as it counts. */
    private fun twoOfEach(request: RecordedRequest): String? = when {
        request.path!!.contains("/wfs/inventory/getInventoryData") -> """{"payload":{"totalRecords":2,"products":[
            {"itemId":"I-3","sku":"K-1","productName":"Kettle","availableToSellUnits":40},{"itemId":"I-4","sku":"T-1","productName":"Teapot"}]}}"""
        request.path!!.contains("/wfs/partner-service/wfs-cbt") -> """{"data":{"getOnboardingData":{"active":true}}}"""
        request.path!!.contains("/inbound-shipments") -> """{"headers":{"totalCount":2},"payload":[{"shipmentId":"S-7","carrierName":"UPS",
            "shipmentStatus":"RECEIVING","createdDate":"2024-03-05T10:00:00.000Z"},{"shipmentId":"S-8","carrierName":"FedEx",
            "shipmentStatus":"RECEIVING","createdDate":"2024-03-06T10:00:00.000Z"}]}"""
        else -> null
    }

    /**
     * The WFS list that [open] shows, on the default window, once it lists its rows: its header reads their number
     * (": N found"), drawn, and nothing spins over them or in the header (it read 0 in some opens; a star spinner stayed).
     */
    private fun <T : PaginatedFragment> countsItsRows(link: String, list: Class<T>, open: () -> Unit = {}) {
        app.start(link, ::twoOfEach)
        app.closeUpdateNudge()
        open()
        val rows = app.shown(list).paginatedRecyclerView
        app.countsItsRows(rows)
        assertEquals(emptyList<android.view.View>(), SignedInApp.spinning(rows))
    }

    /** A finger on the WFS menu's row that reads [name]. */
    private fun menuRow(name: Int) {
        val menu = app.shown(SellerNavigationMenuFragment::class.java).requireView()
        assertTrue("no ${string(name)} row", AppStart.idleUntil(10_000) { shownText(menu, string(name)) != null })
        app.settle()
        val row = shownText(menu, string(name))!!
        onScreen(row)
        SignedInOrder.finger(row)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theInventoryOfItsLinkIsCounted() = countsItsRows("sellercenter://seller/wfs/inventory", MideLorInventoryListFragment::class.java)

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theInventoryOfItsMenuRowIsCounted() =
        countsItsRows("sellercenter://seller/wfs", MideLorInventoryListFragment::class.java) { menuRow(R.string.wfs_module_title_res) }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theShipmentsOfTheirLinkAreCounted() = countsItsRows("sellercenter://seller/wfs/shipments", MideLorShipmentListFragment::class.java)

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theShipmentsOfTheirMenuRowAreCounted() =
        countsItsRows("sellercenter://seller/wfs", MideLorShipmentListFragment::class.java) { menuRow(R.string.wfs_module_title_res_2) }

    @Test
    fun theWfsLinkOpensTheMenuWithTheWfsRows() {
        app.start("sellercenter://seller/wfs") { null }

        val view = app.shown(SellerNavigationMenuFragment::class.java).requireView()
        AppStart.idleUntil(10_000) { string(R.string.wfs_module_title_res_2) in texts(view) }
        val menu = texts(view)
        assertTrue(menu.toString(), string(R.string.wfs_module_title_res) in menu && string(R.string.wfs_module_title_res_2) in menu)
    }

    @Test
    fun theInventoryLinkListsTheItemsWhoseDetailsOpen() {
        app.start("sellercenter://seller/wfs/inventory") { request ->
            if (request.path!!.contains("/wfs/inventory/getInventoryData") && request.requestUrl!!.queryParameter("offset") == "0")
                """{"payload":{"totalRecords":12,"products":[
                {"itemId":"I-3","sku":"K-1","productName":"Kettle","availableToSellUnits":40,"inboundUnits":6},
                {"itemId":"I-4","sku":"T-1","productName":"Teapot","availableToSellUnits":30,"inboundUnits":7},""" +
                    (3..12).joinToString(",") { """{"itemId":"I-1$it","productName":"Cup $it"}""" } + "]}}"
            else null
        }
        val items = app.shown(MideLorInventoryListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no inventory rows", AppStart.idleUntil(10_000) { "Kettle" in texts(items) })
        val page = app.request("/wfs/inventory/getInventoryData").requestUrl!!
        assertEquals(listOf("0", "dailyAvgGMV"), listOf(page.queryParameter("offset"), page.queryParameter("sort_by")))
        // The first two rows show whole, one under the other, each with its name over its units.
        rowsInOrder(items, listOf("Kettle", "40", "6"), listOf("Teapot", "30", "7"))
        SignedInApp.noErrorShown(items.rootView)
        // Scrolled to the end, the last row shows above the bottom bar.
        items.scrollToPosition(items.adapter!!.itemCount - 1)
        app.settle(100)
        val last = rowsInOrder(items, listOf("Cup 12")).single()
        val bar = onScreen(app.activity.findViewById<android.view.View>(R.id.bottom_navigation_view)!!)
        assertTrue("last row $last under the bar $bar", last.bottom <= bar.top)
        items.scrollToPosition(0)
        app.settle(100)
        items.getChildAt(0).performClick()

        val screen = app.shown(MideLorInventoryDetailsFragment::class.java).requireView()
        AppStart.idleUntil(10_000) { "I-3" in texts(screen) }
        val details = texts(screen)
        SignedInApp.noErrorShown(screen)
        assertTrue(details.toString(), "Kettle" in details && "I-3" in details)
        // Back to the list, which keeps its state.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.shown(MideLorInventoryListFragment::class.java)
    }

    @Test
    fun theShipmentsLinkListsTheShipmentsWhoseDetailsAndShippedItemsOpen() {
        app.start("sellercenter://seller/wfs/shipments") { request ->
            when {
                request.path!!.contains("/wfs/partner-service/wfs-cbt") -> """{"data":{"getOnboardingData":{"active":true}}}"""
                request.path!!.contains("/inbound-shipments") -> """{"headers":{"totalCount":2},"payload":[{"shipmentId":"S-7",
                    "inboundOrderId":"PO-2","shipmentUnits":12,"receivedUnits":5,"shipToAddress":{"fcName":"Dallas FC"},"carrierName":"UPS",
                    "shipmentStatus":"RECEIVING","trackingNo":["1Z9"],"shipmentCarrierType":"WPC_PARCEL","createdDate":"2024-03-05T10:00:00.000Z"},
                    {"shipmentId":"S-8","inboundOrderId":"PO-3","shipmentUnits":4,"shipToAddress":{"fcName":"Reno FC"},"carrierName":"FedEx",
                    "shipmentStatus":"RECEIVING","createdDate":"2024-03-06T10:00:00.000Z"}]}"""
                request.path!!.contains("/inbound-shipment-items") -> """{"header":{"headerAttributes":{"totalCount":1}},"payload":{"items":[
                    {"itemDesc":"Kettle","sku":"K-1","itemQty":12,"receivedQty":5,"itemId":"I-3"}]}}"""
                else -> null
            }
        }
        app.closeUpdateNudge()
        val list = app.shown(MideLorShipmentListFragment::class.java)
        val rows = list.paginatedRecyclerView.recyclerView
        assertTrue("no shipment rows", AppStart.idleUntil(10_000) { app.settle(100); "FedEx" in texts(rows) })
        // Both shipments show whole, one under the other, each with its carrier over its centre.
        rowsInOrder(rows, listOf("UPS", "Dallas FC"), listOf("FedEx", "Reno FC"))
        // Each row's title names its own shipment, drawn.
        val titles = listOf("UPS" to "S-7", "FedEx" to "S-8").map { (carrier, id) ->
            (0 until rows.childCount).map(rows::getChildAt).single { carrier in texts(it) }.findViewById<TextView>(R.id.shipment_id)!! to id
        }
        assertTrue(titles.map { it.first.text }.toString(), titles.all { (title, id) -> id in title.text && wordDrawn(title) })
        // The cross-border status is asked: an onboarded seller is offered the international shipments.
        AppStart.idleUntil(10_000) { string(R.string.seller_wfs_shipments_filter_international) in texts(list.requireView()) }
        app.request("/wfs-cbt")
        assertTrue(string(R.string.seller_wfs_shipments_filter_international) in texts(list.requireView()))
        assertEquals("DOMESTIC", app.request("/inbound-shipments").requestUrl!!.queryParameter("shipmentType"))
        rows.getChildAt(0).performClick()

        val details = app.shown(MideLorShipmentDetailsFragment::class.java)
        AppStart.idleUntil(10_000) { "1Z9" in texts(details.requireView()) }
        assertTrue(texts(details.requireView()).toString(), listOf("S-7", "PO-2", "Dallas FC", "1Z9").all { it in texts(details.requireView()) })
        SignedInApp.noErrorShown(details.requireView())
        // The shipped items heading's link opens the shipment's items.
        shownViews(details.requireView(), R.id.cta).single().performClick()
        val items = app.shown(MideLorShippedItemsFragment::class.java).requireView()
        AppStart.idleUntil(10_000) { "I-3" in texts(items) }
        val shipped = texts(items)
        SignedInApp.noErrorShown(items)
        assertEquals("S-7", app.request("/inbound-shipment-items").requestUrl!!.queryParameter("shipmentId"))
        assertTrue(shipped.toString(), listOf("Kettle", "K-1", "I-3").all { it in shipped })
    }
}
