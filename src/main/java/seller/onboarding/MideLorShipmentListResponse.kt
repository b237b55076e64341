package seller.onboarding

import com.miroro.glass.seller.wfs.model.MideLorShipmentItem

/**
 * A paginated result of shipments
 */
data class MideLorShipmentListResponse(
    val lineItems: List<MideLorShipmentItem> = arrayListOf(),
    val totalRecords: Int = 0
)
