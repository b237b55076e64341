/*
 * Holds an item's display fields; all are nullable except intentToCancel, and variants nest.
 */
package app.result2

data class ItemDetails(
    val itemName: String?,
    val itemImageUrl: String?,
    val itemQuantity: Int?,
    val itemStatus: String?,
    val shipByDate: String?,
    val intentToCancel: Boolean,
    val condition: String?,
    val variantInfo: List<VariantInfo?>?,
)
