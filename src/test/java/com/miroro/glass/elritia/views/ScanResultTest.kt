package com.miroro.glass.elritia.views

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.module3.ApiRegistry
import app.scanner.BarcodeResult
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.shared.ui.SellerCommonElriTiaHelpBottomSheet
import com.miroro.glass.seller.orders.handler.SellerOrderElriTiaConfig
import com.miroro.glass.seller.orders.handler.SellerOrderElriTiaHandler
import elritia.cache.ScannerController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Scanning a barcode or label: the scanner hands the code it read, or the one the seller typed, back
 * to the seller screen that opened it; its help shows the scanner's help.
 */
@RunWith(RobolectricTestRunner::class)
class ScanResultTest {
    private val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The scanner as a seller screen opens it with the seller-order handler, as the order details do. */
    private fun scannerForAnOrder(): ElriTiaActivity {
        val launcher = caller.activityResultRegistry.register("scan", ActivityResultContracts.StartActivityForResult()) {}
        ApiRegistry.requireApi(ScannerController::class.java)
            .startScanner(launcher, caller, SellerOrderElriTiaConfig(), SellerOrderElriTiaHandler(), null)
        val opened: Intent = shadowOf(caller).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ElriTiaActivity::class.java, opened).setup().get()
    }

    private fun assertReturned(scanner: ElriTiaActivity, code: String) {
        AppStart.idleUntil(5_000) { scanner.isFinishing }
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals(code, shadowOf(scanner).resultIntent.getStringExtra("BARCODE"))
    }

    @Test
    fun aReadCodeIsReturnedToTheCaller() {
        val scanner = scannerForAnOrder()
        val screen = scanner.supportFragmentManager.fragments.filterIsInstance<ElriTiaFragment>().single()

        // The camera scanner reports a code it read.
        screen.addOverlay(BarcodeResult(BarcodeResult.BarcodeType.CODE_128, " 1Z999AA10123456784 "))

        assertReturned(scanner, "1Z999AA10123456784")
    }

    /**
     * Types [code] on the scanner's "Type barcode" screen and searches. This device has no camera (and
     * the scanner SDK's licence check would refuse one): the camera error sheet lies over the scanner,
     * whose own buttons take the taps here.
     */
    private fun typeCode(scanner: ElriTiaActivity, code: String) {
        fun shown(view: View, text: String): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
            else -> null
        }
        fun editText(view: View): EditText? = when {
            view is EditText && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
            else -> null
        }
        val screen = scanner.window.decorView

        shown(screen, StringsHelper.getString(R.string.elri_tia_fragment_manual_entry))!!.performClick()
        assertTrue(AppStart.idleUntil(5_000) { editText(screen) != null })
        editText(screen)!!.setText(code)
        shown(screen, StringsHelper.getString(R.string.global_scanner_manual_barcode_search))!!.performClick()
    }

    @Test
    fun aTypedCodeIsReturnedToTheCaller() {
        val scanner = scannerForAnOrder()

        typeCode(scanner, "1Z999AA10123456784")

        assertReturned(scanner, "1Z999AA10123456784")
    }

    @Test
    fun aTypedCodeThatNoHandlerTakesShowsTheNoHandlersSheet() {
        // The scanner as the app's scanner link starts it, with no handler of its caller's.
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
    fun helpShowsTheScannersHelp() {
        // The scanner as the app's scanner link starts it, with no config of its caller's.
        ApiRegistry.requireApi(ScannerController::class.java).showScanner(caller, null)
        val scanner = Robolectric.buildActivity(ElriTiaActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        shadowOf(scanner).clickMenuItem(R.id.view_28)

        assertTrue(AppStart.idleUntil(5_000) {
            scanner.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .any { it is SellerCommonElriTiaHelpBottomSheet && it.isVisible }
        })
    }
}
