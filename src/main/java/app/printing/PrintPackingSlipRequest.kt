/*
 * Groups a purchase order number with its lines for a packing slip.
 */
package app.printing

data class PrintPackingSlipRequest(
    val purchaseOrderNo: String? = null,
    val poLines: List<PoLines>? = null
)
