/*
 * Handles the carrier picker's fragment result. It reads the chosen SellerCarrier from the bundle,
 * tracks the choice by carrier name, and then hands the carrier to the view model.
 */
package app.sellerorders

import android.os.Bundle
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import accessibility.CarrierSelectionTracking
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier
import viewutil.ParcelableBundleCompat

internal class SellerCarrierResultLambda(
    private val fragment: SellerOrderDetailsFragment,
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // The carrier is read from the "SellerSelectedCarrierResult" key. If that key is absent or
        // holds no SellerCarrier, the result is null and nothing else happens.
        val selectedCarrier = ParcelableBundleCompat.getParcelable(
            bundle,
            SellerCarrier::class.java,
            "SellerSelectedCarrierResult"
        ) as SellerCarrier?

        if (selectedCarrier != null) {
            val fragment = fragment
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                fragment.binding.root,
                "",
                CarrierSelectionTracking(
                    mapOf("name" to selectedCarrier.name),
                    fragment.extras
                )
            )
            // The emit comes after tracking, so the event is recorded before the view model reacts
            // to the new carrier.
            fragment.viewModel.emitCarrierSelection(selectedCarrier)
        }
    }
}
