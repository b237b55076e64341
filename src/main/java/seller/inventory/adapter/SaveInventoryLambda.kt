/*
 * Captures a node id, SKU and WFS flag so a later call with no arguments submits that inventory
 * through the view model.
 */
package seller.inventory.adapter

internal class SaveInventoryLambda(
    private val viewModel: SellerItemEditInventoryViewModel,
    private val nodeId: String,
    private val isWfs: Boolean,
    private val sku: String
) : () -> Unit {

    override fun invoke() {
        viewModel.submitInventory(nodeId, sku, isWfs)
    }
}
