/*
 * Quantity for one ship node; the node itself may be null.
 */
package selleritem

data class RequestNode(val shipNode: String?, val inputQty: InputQty)
