package com.miroro.glass.elritia.views

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.FragmentActivity
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.module3.ApiRegistry
import app.scanner.BarcodeResult
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment
import com.miroro.glass.seller.common.shared.ui.SellerCommonElriTiaHelpBottomSheet
import com.miroro.glass.seller.item.ui.error.SellerScannerErrorDialogFragment
import com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import elritia.cache.ScannerController
import living.design.widget.textfield.TextField
import messagecenter.SignedInMessages
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowCameraCharacteristics
import seller.orderdetails.SignedInOrder

/**
 * Scanning a barcode or label for an order's tracking number: the order details' scan action opens the
 * scanner, which hands the code it read, or the one the seller typed, back to the details' tracking field;
 * its help shows the seller's scanner help. The catalog search's scan action opens the item scanner, whose
 * product code comes back as the search. A seller who denies the camera sees the camera error sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class ScanResultTest {
    @get:Rule
    val local = LocalServer()

    private val order = SignedInOrder(local)

    private val catalog = SignedInApp(local, rights("items", "read", "update"))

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

    /** The scanner closes with its result, which Android hands to the result callback of [caller]'s screen. */
    private fun handBack(request: IntentForResult, scanner: ElriTiaActivity, caller: Activity = order.app.activity) {
        assertTrue(AppStart.idleUntil(5_000) { scanner.isFinishing })
        shadowOf(caller).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /** Asserts that [text] shows under [root], with a height on screen. */
    private fun assertShows(root: View, text: String) {
        val view = SignedInApp.shownText(root, text)
        assertTrue("\"$text\" does not show in ${SignedInApp.texts(root)}", view != null && view.height > 0)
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
     * Types [code] on the scanner's "Type barcode" screen, through the field's keyboard connection, and searches, with
     * a finger on each. The camera error sheet lies over the scanner, whose own buttons take the touches here.
     */
    private fun typeCode(scanner: Activity, code: String) {
        fun touch(text: String) = SignedInOrder.finger(SignedInMessages.onScreen(scanner.window.decorView, text))
        touch(StringsHelper.getString(R.string.elri_tia_fragment_manual_entry))
        val field = SignedInMessages.shown(scanner, ElriTiaManualBarcodeEntryFragment::class.java).binding.editManualBarcode
        assertEquals(emptyList<View>(), SignedInOrder.wordless(field))
        SignedInOrder.type(field.editText, code)
        // Only "Search barcode" searches: the keyboard offers no Search key, only a key the field carries out itself.
        val key = EditorInfo().also { field.editText.onCreateInputConnection(it) }.imeOptions and EditorInfo.IME_MASK_ACTION
        assertTrue("keyboard key $key", key == EditorInfo.IME_ACTION_DONE || key == EditorInfo.IME_ACTION_NEXT)
        touch(StringsHelper.getString(R.string.global_scanner_manual_barcode_search))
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
     * (ActivityRouteHandler) takes only links of a type that no link router makes, and the catalog search's
     * scan config brings the item scanner's handler. The scanner is started here as that route would start it.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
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

    /** The catalog's search screen, opened from the item list's search action. */
    private fun catalogSearch(): SellerSubFilterSearchNavFragment {
        catalog.start("sellercenter://seller/items") { null }
        catalog.shown(SellerItemListFragment::class.java)
        val toolbar = catalog.activity.findViewById<ActionMenuView>(R.id.menu_view)!!
        toolbar.menu.findItem(seller.inventory.actions.R.id.action_edit_item).actionView!!.performClick()
        return catalog.shown(SellerSubFilterSearchNavFragment::class.java)
    }

    /** Taps the search's scan action and follows the item scanner that the search starts for its result. */
    private fun openCatalogScanner(search: SellerSubFilterSearchNavFragment): Pair<IntentForResult, ElriTiaActivity> {
        val scan = StringsHelper.getString(R.string.seller_search_scan_action)
        assertShows(search.binding.searchView, scan)
        SignedInMessages.tap(search.binding.searchView, scan)
        val started = shadowOf(catalog.activity).nextStartedActivityForResult
        return started to AppStart.startActivity(started.intent) as ElriTiaActivity
    }

    /** The SKUs that the item searches asked for. */
    private fun searchedSkus() = catalog.requests.filter { it.path!!.contains("/items/list/indicator") }
        .map { JSONObject(it.body.clone().readUtf8()).optString("sku") }

    @Test
    fun aProductCodeReadInTheCatalogSearchsScannerIsSearchedFor() {
        val search = catalogSearch()
        val (request, scanner) = openCatalogScanner(search)

        // The detector reports a product barcode (UPC-A) as the SDK's camera does.
        SignedInMessages.shown(scanner, ElriTiaFragment::class.java)
            .addOverlay(BarcodeResult(BarcodeResult.BarcodeType.UPC_A, "012345678905"))
        handBack(request, scanner, catalog.activity)

        // The code is the search's query, in its first scope (SKU), and the item search asks for it.
        assertTrue(searchedSkus().toString(), AppStart.idleUntil(10_000) { "012345678905" in searchedSkus() })
        assertEquals("012345678905", search.binding.searchView.binding.searchEditText.text.toString())
    }

    /**
     * The item scanner's handler takes only product barcodes that the camera read: a typed code gets its
     * "try a product barcode" sheet, whose enter-barcode button brings the seller back to the search field.
     */
    @Test
    fun aCodeTypedInTheCatalogSearchsScannerAsksForAProductBarcode() {
        val search = catalogSearch()
        val (request, scanner) = openCatalogScanner(search)

        typeCode(scanner, "0012345678905")

        val sheet = SignedInMessages.shown(scanner, SellerScannerErrorDialogFragment::class.java)
        val window = sheet.dialog!!.window!!.decorView
        assertShows(window, StringsHelper.getString(R.string.sis_scanner_error_title))
        val enter = StringsHelper.getString(R.string.sis_scanner_error_enter_barcode_btn)
        assertShows(window, enter)
        SignedInMessages.tap(window, enter)
        handBack(request, scanner, catalog.activity)

        catalog.settle()
        assertTrue(search.binding.searchView.binding.searchEditText.isShown)
        assertFalse("0012345678905" in searchedSkus())
    }

    @Test
    fun aSellerWhoDeniesTheCameraSeesTheCameraErrorSheet() {
        // A device with a rear camera, whose camera permission the app does not hold.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val (_, scanner) = openScanner(details())

        // The scanner asks Android for the camera, and the seller denies it.
        assertTrue(AppStart.idleUntil(5_000) { shadowOf(scanner).lastRequestedPermission != null })
        val asked = shadowOf(scanner).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val sheet = SignedInMessages.shown(scanner, ScannerCameraErrorBottomSheetFragment::class.java)
        val window = sheet.dialog!!.window!!.decorView
        listOf(R.string.global_scanner_camera_error_headline, R.string.global_scanner_camera_error_subtitle,
            R.string.global_scanner_camera_error_cta).forEach { assertShows(window, StringsHelper.getString(it)) }
    }
}
