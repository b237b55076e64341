/*
 * Holds the optional display fields of a multi-item review card.
 */
package app.markers

data class ReviewMultiItemCardInfo(
    val cardType: String?,
    val cardTitle: String?,
    val buttonText: String?,
    val decorativeImageUrl: String?,
    val backgroundColor: String?,
) : Tagged
