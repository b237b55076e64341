/*
 * Carries shipped line items and a total record count, defaulting to an empty list and 0.
 */
package midelor

import app.seller.wfs.RenviLorShippedItem

data class MideLorShipmentShippedItemsResponse(
    val lineItems: List<RenviLorShippedItem> = arrayListOf(),
    val totalRecords: Int = 0
)
