/*
 * Update-inventory body: a list of per-SKU inventory entries, each with node quantities.
 */
package selleritem

data class SellerItemUpdateInventoryRequestPayload(val inventories: List<RequestInventory>)
