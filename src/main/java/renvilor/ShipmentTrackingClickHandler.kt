/*
 * Handles a click on a shipment's tracking entry. It asks the WfsRepository for navigation
 * arguments for the shipment, navigates there, and then logs a "backClick" view event with the
 * fragment's analytics attributes plus shipment details.
 */
package renvilor

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import app.zenrevan.NavAnimationDefaults
import app.navigation2.SafeNavigation
import com.miroro.glass.seller.wfs.ui.shipmentDetails.MideLorShipmentDetailsFragment
import seller.wfs.navigation.WfsRepository
import seller.wfs2.MideLorShipmentState
import tracking.ItemDetailViewClickTracker

class ShipmentTrackingClickHandler(
    private val fragment: MideLorShipmentDetailsFragment,
    private val state: MideLorShipmentState
) : (View?) -> Unit {

    override fun invoke(v: View?) {
        val wfsReplacementRepository = ApiRegistry
            .requireApi(WfsRepository::class.java)

        // The state must be ShipmentItemState, since any other state throws ClassCastException
        // here, before navigation.
        val currentShipment = (state as MideLorShipmentState.ShipmentItemState).item

        val navDirection = wfsReplacementRepository.updateStatus(
            currentShipment.shipmentId,
            currentShipment.isIccShipment
        )
            .navArgs

        SafeNavigation.navigateSafe(fragment, navDirection, NavAnimationDefaults.defaultNavOptions)
        // The copy keeps the added keys out of the fragment's own map; for example, an
        // international shipment with no tracking entries gets Value=international and
        // shipmentStatus=trackingUnvailable.
        val pageTypeValue = fragment.analyticsAttributes().toMutableMap().apply {
            put("Value", if (currentShipment.isInternational) "international" else "domestic")
            put("orderStatus", currentShipment.status)
            put(
                "shipmentStatus",
                if (currentShipment.trackingInfoList.isEmpty()) "trackingUnvailable" else "trackingAvailable"
            )
            put("shipmentId", currentShipment.shipmentId)
        }


        // A null view still navigates but logs nothing.
        v?.let {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                it,
                "backClick",
                ItemDetailViewClickTracker(pageTypeValue)
            )
        }
    }
}
