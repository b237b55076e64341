package com.miroro.glass.elritia.views

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.module3.ApiRegistry
import app.scanner.BarcodeResult
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.orders.handler.SellerOrderElriTiaConfig
import com.miroro.glass.seller.orders.handler.SellerOrderElriTiaHandler
import elritia.cache.ScannerController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Scanning a barcode or label: the scanner screen hands the code it read back to the seller screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class ScanResultTest {
    @Test
    fun aReadCodeIsReturnedToTheCaller() {
        // A seller screen opens the scanner with the seller-order handler, as the order details do.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val launcher = caller.activityResultRegistry.register("scan", ActivityResultContracts.StartActivityForResult()) {}
        ApiRegistry.requireApi(ScannerController::class.java)
            .startScanner(launcher, caller, SellerOrderElriTiaConfig(), SellerOrderElriTiaHandler(), null)
        val opened: Intent = shadowOf(caller).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(ElriTiaActivity::class.java, opened).setup().get()
        val screen = scanner.supportFragmentManager.fragments.filterIsInstance<ElriTiaFragment>().single()

        // The camera scanner reports a code it read.
        screen.addOverlay(BarcodeResult(BarcodeResult.BarcodeType.CODE_128, " 1Z999AA10123456784 "))
        AppStart.idleUntil(5_000) { scanner.isFinishing }

        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("1Z999AA10123456784", shadowOf(scanner).resultIntent.getStringExtra("BARCODE"))
    }
}
