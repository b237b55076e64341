/*
 * Read-mode row for a PO group's carrier details. It shows carrier name, tracking number, URL and
 * status, estimated delivery and estimated cost, and every field defaults to null.
 */
package seller.orders

import candidate.Candidate
import com.miroro.glass.seller.orders.service.EstimatedShippingCost

data class SellerOrderGroupItemCarrierDetailsReadModeItem(
    val carrierName : String? = null,
    val trackingNo : String? = null,
    val trackingUrl : String? = null,
    val trackingStatus : String? = null,
    val estimatedDelivery : String? = null,
    val estimatedCost : EstimatedShippingCost? = null
):Candidate
