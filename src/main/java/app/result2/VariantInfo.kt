/*
 * Wraps one nullable variant value, the element type of an item's variant list.
 */
package app.result2

data class VariantInfo(
    val value: String?,
)
