/*
 * Quantity with a unit; the one-argument constructor uses the "EACH" unit.
 */
package selleritem

data class InputQty(val unit: String, val amount: Long) {
    constructor(amount: Long) : this("EACH", amount)
}
