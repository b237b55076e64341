/*
 * Records an edited quantity for a ship node in pendingUpdates. It replaces that node's earlier
 * queued entry, and it drops the entry when the value returns to the original.
 */
package seller.inventory.adapter

import selleritem.InputQty
import selleritem.RequestNode

internal class UpdateFulfillmentQtyLambda(
    private val viewModel: SellerItemEditInventoryViewModel
) : (String?, String?, String, String?) -> Unit {

    override fun invoke(shipNode: String?, originalQty: String?, updatedQty: String, priorQty: String?) {
        // updatedQty, and priorQty when it is not blank, must parse as Long or toLong throws.
        // Example: prior 5, updated 7, original 5 queues 7; prior 7, updated 5, original 5 removes
        // the entry and queues nothing.
        if (priorQty.isNullOrBlank() || priorQty.toLong() != updatedQty.toLong()) {
            val modifiedNode = RequestNode(
                shipNode = shipNode,
                inputQty = InputQty(
                    amount = updatedQty.toLong()
                )
            )
            // Drop any queued update for the same ship node before queueing the new one
            val originalNode = viewModel.pendingUpdates.find {
                it.shipNode == modifiedNode.shipNode
            }

            // When nothing matched, remove(null) leaves the list unchanged.
            viewModel.pendingUpdates.remove(originalNode)

            if (updatedQty.toLong() != originalQty?.toLongOrNull()) {
                viewModel.pendingUpdates.add(modifiedNode)
            }
        }
    }
}
