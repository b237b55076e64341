package app.seller.wfs

/**
 * One item of a shipment's shipped-items list, with its texts already formatted for display: the
 * quantity shipped and the quantity the fulfilment center received.
 */
data class RenviLorShippedItem(
    val imageUrl: String?,
    val itemDesc: String,
    val sku: String,
    val quantity: String,
    val receivedQuantity: String
)
