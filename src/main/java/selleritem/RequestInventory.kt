/*
 * Inventory request entry pairing a SKU with its quantity per ship node.
 */
package selleritem

data class RequestInventory(val sku: String, val nodes: List<RequestNode>)
