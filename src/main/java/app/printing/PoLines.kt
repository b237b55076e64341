/*
 * Holds one purchase-order line's ids, quantity, status and shipment tracking details.
 */
package app.printing

data class PoLines(
    val lineId: List<String>? = null,
    val quantity: Int? = null,
    val poLineStatus: String? = null,
    val trackingNo: String? = null,
    val carrierServiceCode: String? = null,
)
