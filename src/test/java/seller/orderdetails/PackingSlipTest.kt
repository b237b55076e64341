package seller.orderdetails

import android.view.View
import androidx.appcompat.widget.ActionMenuView
import app.login.SignedInApp
import messagecenter.SignedInMessages
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.fragment.app.DialogFragment
import com.miroro.android.seller.R
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import networkdefaults.LocalServer
import okhttp3.mockwebserver.RecordedRequest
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
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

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

    /** The prints that the server may answer; it answers each once the test saw the print's dialog, as a device's network answers after the screen drew it. */
    private val answers = Semaphore(0)

    private fun pdf(path: String): (RecordedRequest) -> String? = { if (it.path!!.endsWith(path)) "%PDF-1.4".also { answers.tryAcquire(10, TimeUnit.SECONDS) } else null }

    /** The purchase orders of the packing slip requests, once [count] were sent. */
    private fun slips(count: Int): List<JSONObject> {
        assertTrue("no packing slip", AppStart.idleUntil(10_000) { order.sent("packingslip").size >= count })
        return order.sent("packingslip").map { JSONObject(it.body.clone().readUtf8()).getJSONArray("purchaseOrders").getJSONObject(0) }
    }

    /** The print's progress dialog shows over [details]; then the server answers the print, and the dialog goes once the file arrives. */
    private fun dialogGoesWithTheFile(details: SellerOrderDetailsFragment) {
        val showing = { (details.childFragmentManager.findFragmentByTag("SellerProgressDialog") as DialogFragment?)?.dialog?.isShowing == true }
        assertTrue("no progress dialog", AppStart.idleUntil(10_000) { showing() })
        answers.release()
        assertTrue("the dialog stays", AppStart.idleUntil(10_000) { !showing() })
    }

    /** The file that [details] hands to the print manager. */
    private fun printed(details: SellerOrderDetailsFragment) = details.viewModel.permissionState.value?.path?.let { File(it).readText() }

    @Test
    fun theToolbarAndTheGroupMenuFetchThePackingSlip() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}},
            {"lineId":["2"],"primeLineNo":[2],"poLineStatus":"Canceled","quantity":1,"productDetails":{"itemId":"ITEM-2","productName":"Cup"}}""", more = pdf("packingslip"))
        // The unshipped group's save, menu, carrier and tracking fields and the summary's button read their words.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(details.requireView()))

        // The toolbar's print asks for the order's slip with its lines that aren't cancelled.
        order.toolbar(RuntimeEnvironment.getApplication().getString(R.string.menu_tab_pricing))
        val whole = slips(1).first()
        assertEquals("PO-1", whole.getString("purchaseOrderNo"))
        assertEquals("[\"1\"]", whole.getJSONArray("poLines").getJSONObject(0).getJSONArray("lineId").toString())
        assertEquals(1, whole.getJSONArray("poLines").length())
        dialogGoesWithTheFile(details)
        assertTrue(AppStart.idleUntil(10_000) { printed(details) == "%PDF-1.4" })

        // The unshipped group's menu asks for the slip of the group's lines.
        order.groupMenu(details, RuntimeEnvironment.getApplication().getString(R.string.print_packing_slip))
        val group = slips(2)[1]
        assertEquals(2, group.getJSONArray("poLines").getJSONObject(0).getInt("quantity"))
        dialogGoesWithTheFile(details)
    }

    @Test
    fun aPrintAnsweredAtOnceTakesItsDialogAlong() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""",
            more = { if (it.path!!.endsWith("packingslip")) "%PDF-1.4" else null })
        val toolbar = order.app.activity.findViewById<ActionMenuView>(R.id.menu_view)!!
        assertTrue(AppStart.idleUntil(10_000) { toolbar.menu.findItem(R.id.action_seller_center_action_save) != null })
        SignedInMessages.click(toolbar.menu.findItem(R.id.action_seller_center_action_save).actionView!!)
        var print = SignedInApp.shownText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView,
            RuntimeEnvironment.getApplication().getString(R.string.menu_tab_pricing))!!
        while (!print.hasOnClickListeners() && !print.isClickable) print = print.parent as View

        // The print's answer is in before the screen has run what the tap posted (the dialog's show among it), as on a busy device.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        print.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (order.sent("packingslip").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        Thread.sleep(1_000)
        assertTrue(AppStart.idleUntil(10_000) { printed(details) == "%PDF-1.4" })
        order.app.settle()
        assertEquals(null, details.childFragmentManager.findFragmentByTag("SellerProgressDialog"))
    }

    /** On the default window the unshipped group's row takes its content's height: its Save and "More actions" have theirs, and the latter prints the slip. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theGroupsButtonsTakeTheirRoomOnTheDefaultWindow() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""",
            more = pdf("packingslip"))
        assertTrue(SignedInApp.shownViews(details.requireView(), R.id.save_button).single().height > 0)
        order.groupMenu(details, RuntimeEnvironment.getApplication().getString(R.string.print_packing_slip))
        assertEquals(2, slips(1).first().getJSONArray("poLines").getJSONObject(0).getInt("quantity"))
        dialogGoesWithTheFile(details)
    }

    @Test
    fun aShippedGroupsReprintFetchesItsLabel() {
        val details = order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Shipped","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"},
            "shipmentInfo":{"trackingNo":"1Z999","carrierName":"UPS","isPurchasedLabel":true}}""", more = pdf("label"))
        assertEquals(emptyList<View>(), SignedInOrder.wordless(details.requireView()))

        order.groupMenu(details, RuntimeEnvironment.getApplication().getString(R.string.reprint_label))

        assertTrue("no label", AppStart.idleUntil(10_000) { order.sent("label").isNotEmpty() })
        val label = JSONObject(order.sent("label").first().body.clone().readUtf8())
        assertEquals(listOf("1Z999", "UPS"), listOf(label.getString("trackingNo"), label.getString("carrierName")))
        // The reprint's progress dialog goes once the label arrives, the file that the screen hands to the print manager.
        dialogGoesWithTheFile(details)
        assertTrue(AppStart.idleUntil(10_000) { printed(details) == "%PDF-1.4" })
    }
}
