/*
 * Holds the optional display fields of a single-item review card.
 */
package app.markers

data class ReviewSingleItemCardInfo(
    val cardType: String?,
    val itemId: String?,
    val description: String?,
    val imageUrl: String?,
    val incentiveMessage: String?,
) : Tagged
