package seller.onboarding

import android.view.View
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem

/**
 * An event that happens within this scope
 */
sealed class ScopeEvent {
    /**
     * Open the details of [itemData]
     */
    data class OpenItemDetails(
        val itemData: MideLorShipmentItem,
        val view: View,
        val mapOfAnalyticsData: Map<String, String>
    ) : ScopeEvent()
}
