package seller.orderdetails

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.miroro.android.seller.AppStart
import java.io.File

/**
 * A seller prints from an order's details: the packing slip from the toolbar and from a group's menu, the label from a shipped
 * group's menu; each print's progress dialog goes once the file arrives, and the group's buttons and fields read their words.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PackingSlipTest {
    @get:Rule
    val local = LocalServer()

    private val order = SignedInOrder(local)

    private fun pdf(path: String): (okhttp3.mockwebserver.RecordedRequest) -> String? = { if (it.path!!.endsWith(path)) "%PDF-1.4" else null }

    /** The purchase orders of the packing slip requests, once [count] were sent. */
    private fun slips(count: Int): List<JSONObject> {
        assertTrue("no packing slip", AppStart.idleUntil(10_000) { order.sent("packingslip").size >= count })
        return order.sent("packingslip").map { JSONObject(it.body.clone().readUtf8()).getJSONArray("purchaseOrders").getJSONObject(0) }
    }

    /** How many progress dialogs [details] has shown from now on. */
    private fun dialogsShown(details: SellerOrderDetailsFragment): () -> Int {
        var shown = 0
        details.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is SellerProgressDialog) shown++ }
        }, false)
        return { shown }
    }

    /** Whether the progress dialog of [details] has gone, within a while. */
    private fun dialogGone(details: SellerOrderDetailsFragment) = AppStart.idleUntil(10_000) {
        (details.childFragmentManager.findFragmentByTag("SellerProgressDialog") as DialogFragment?)?.dialog?.isShowing != true
    }

    @Test
    fun theToolbarAndTheGroupMenuFetchThePackingSlip() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}},
            {"lineId":["2"],"primeLineNo":[2],"poLineStatus":"Canceled","quantity":1,"productDetails":{"itemId":"ITEM-2","productName":"Cup"}}""", more = pdf("packingslip"))
        // The unshipped group's save, menu, carrier and tracking fields and the summary's button read their words.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(details.requireView()))
        val dialogs = dialogsShown(details)

        // The toolbar's print asks for the order's slip with its lines that aren't cancelled.
        order.toolbar(RuntimeEnvironment.getApplication().getString(R.string.menu_tab_pricing))
        val whole = slips(1).first()
        assertEquals("PO-1", whole.getString("purchaseOrderNo"))
        assertEquals("[\"1\"]", whole.getJSONArray("poLines").getJSONObject(0).getJSONArray("lineId").toString())
        assertEquals(1, whole.getJSONArray("poLines").length())
        // Its progress dialog showed, and goes once the slip has arrived.
        assertTrue(AppStart.idleUntil(10_000) { details.viewModel.permissionState.value?.path?.let { File(it).readText() } == "%PDF-1.4" })
        assertEquals(1, dialogs())
        assertTrue("the dialog stays", dialogGone(details))

        // The unshipped group's menu asks for the slip of the group's lines.
        order.groupMenu(details, RuntimeEnvironment.getApplication().getString(R.string.print_packing_slip))
        val group = slips(2)[1]
        assertEquals(2, group.getJSONArray("poLines").getJSONObject(0).getInt("quantity"))
        assertEquals(2, dialogs())
        assertTrue("the dialog stays", dialogGone(details))
    }

    @Test
    fun aShippedGroupsReprintFetchesItsLabel() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Shipped","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"},
            "shipmentInfo":{"trackingNo":"1Z999","carrierName":"UPS","isPurchasedLabel":true}}""", more = pdf("label"))
        assertEquals(emptyList<View>(), SignedInOrder.wordless(details.requireView()))
        val dialogs = dialogsShown(details)

        order.groupMenu(details, RuntimeEnvironment.getApplication().getString(R.string.reprint_label))

        assertTrue("no label", AppStart.idleUntil(10_000) { order.sent("label").isNotEmpty() })
        val label = JSONObject(order.sent("label").first().body.clone().readUtf8())
        assertEquals(listOf("1Z999", "UPS"), listOf(label.getString("trackingNo"), label.getString("carrierName")))
        // The fetched label is the file that the screen hands to the print manager.
        assertTrue(AppStart.idleUntil(10_000) { details.viewModel.permissionState.value?.path?.let { File(it).readText() } == "%PDF-1.4" })
        // The reprint's progress dialog goes with it.
        assertEquals(1, dialogs())
        assertTrue("the dialog stays", dialogGone(details))
    }
}
