package com.miroro.glass.elritia.views

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.login.SignedInApp
import app.module3.ApiRegistry
import app.scanner.BarcodeResult
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.SellerCommonElriTiaHelpBottomSheet
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import elritia.cache.ScannerController
import living.design.widget.textfield.TextField
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.IntentForResult
import seller.orderdetails.SignedInOrder

/**
 * Scanning a barcode or label for an order's tracking number: the order details' scan action opens the
 * scanner, which hands the code it read, or the one the seller typed, back to the details' tracking field;
 * its help shows the seller's scanner help.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ScanResultTest {
    @get:Rule
    val local = LocalServer()

    private val order = SignedInOrder(local)

    /** The details of an order whose items wait to ship: their group's carrier form takes the tracking number. */
    private fun details(): SellerOrderDetailsFragment =
        order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Acknowledged","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""")

    private fun trackingField(details: SellerOrderDetailsFragment) =
        SignedInApp.shownViews(details.requireView(), R.id.tracking_no_field).single() as TextField

    /** Taps the tracking field's scan action and follows the scanner that the details start for their result. */
    private fun openScanner(details: SellerOrderDetailsFragment): Pair<IntentForResult, ElriTiaActivity> {
        val action = trackingField(details).actionView
        assertTrue("the tracking field shows no scan action", action.isShown)
        SignedInOrder.finger(action)
        val started = shadowOf(order.app.activity).nextStartedActivityForResult
        return started to AppStart.startActivity(started.intent) as ElriTiaActivity
    }

    /** The scanner closes with its result, which Android hands to the details' result callback. */
    private fun handBack(request: IntentForResult, scanner: ElriTiaActivity) {
        assertTrue(AppStart.idleUntil(5_000) { scanner.isFinishing })
        shadowOf(order.app.activity).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    private fun assertTracking(details: SellerOrderDetailsFragment, code: String) {
        assertTrue(AppStart.idleUntil(5_000) { trackingField(details).editText.text.toString() == code })
    }

    @Test
    fun aReadCodeGoesToTheTrackingField() {
        val details = details()
        val (request, scanner) = openScanner(details)

        // This device has no camera (and the scanner SDK's licence check would refuse one): the scanner's
        // detector reports the code it read as the SDK's camera does.
        SignedInMessages.shown(scanner, ElriTiaFragment::class.java)
            .addOverlay(BarcodeResult(BarcodeResult.BarcodeType.CODE_128, " 1Z999AA10123456784 "))
        handBack(request, scanner)

        assertTracking(details, "1Z999AA10123456784")
    }

    /**
     * Types [code] on the scanner's "Type barcode" screen and searches. The camera error sheet lies over the
     * scanner, whose own buttons take the taps here.
     */
    private fun typeCode(scanner: Activity, code: String) {
        fun editText(view: View): EditText? = when {
            view is EditText && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
            else -> null
        }
        val screen = scanner.window.decorView
        SignedInMessages.tap(screen, StringsHelper.getString(R.string.elri_tia_fragment_manual_entry))
        assertTrue(AppStart.idleUntil(5_000) { editText(screen) != null })
        editText(screen)!!.setText(code)
        SignedInMessages.tap(screen, StringsHelper.getString(R.string.global_scanner_manual_barcode_search))
    }

    @Test
    fun aTypedCodeGoesToTheTrackingField() {
        val details = details()
        val (request, scanner) = openScanner(details)

        typeCode(scanner, "1Z999AA10123456784")
        handBack(request, scanner)

        assertTracking(details, "1Z999AA10123456784")
    }

    /**
     * No screen of the signed-in app opens the scanner without a handler of its own: the scanner route
     * (ActivityRouteHandler) takes only links of a type that no link router makes, and the searches build no
     * scan config. The scanner is started here as that route would start it.
     */
    @Test
    fun aTypedCodeThatNoHandlerTakesShowsTheNoHandlersSheet() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ApiRegistry.requireApi(ScannerController::class.java).showScanner(caller, null)
        val scanner = Robolectric.buildActivity(ElriTiaActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        // A product code: the scanner's own barcode entry takes 12 to 14 characters.
        typeCode(scanner, "0012345678905")

        assertTrue(AppStart.idleUntil(5_000) {
            scanner.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .any { it is ElriTiaNoHandlersFoundBottomSheetFragment && it.isVisible }
        })
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun helpShowsTheSellersScannerHelp() {
        val (_, scanner) = openScanner(details())

        shadowOf(scanner).clickMenuItem(R.id.view_28)

        SignedInMessages.shown(scanner, SellerCommonElriTiaHelpBottomSheet::class.java)
    }
}
