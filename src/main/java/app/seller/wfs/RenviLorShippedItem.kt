package app.seller.wfs

/**
 * One item of a shipment's shipped-items list, with its texts already formatted for display: the
 * quantity shipped, the quantity the fulfilment center received and the item's id.
 */
data class RenviLorShippedItem(
    val imageUrl: String?,
    val itemDesc: String,
    val sku: String,
    val quantity: String,
    val receivedQuantity: String,
    val itemId: String
)
