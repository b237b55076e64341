/*
 * Tracks a scanner click and then, if a ScannerController is registered, starts the scanner. The
 * scanner runs through the fragment's intent launcher and host activity, with this module's config
 * and handler.
 */
package app.sellerorders

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import accessibility.ScannerClickEvent
import com.miroro.glass.seller.orders.handler.SellerOrderElriTiaConfig
import com.miroro.glass.seller.orders.handler.SellerOrderElriTiaHandler
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import elritia.cache.ScannerController

internal class LaunchElriTiaLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function0<Unit> {

    override fun invoke() {
        val fragment = fragment
        // Tracking happens before the scanner check, so the click is recorded even when no scanner
        // is available.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            fragment.binding.root,
            "",
            ScannerClickEvent(fragment.extras)
        )

        // With the OrNull lookup, a missing ScannerController makes the whole launch a no-op and
        // does not throw.
        val scannerController = ApiRegistry.getPlatformApiOrNull(ScannerController::class.java)
        scannerController?.startScanner(
            fragment.intentLauncher,
            fragment.requireActivity(),
            SellerOrderElriTiaConfig(),
            SellerOrderElriTiaHandler(),
            null
        )
    }
}
