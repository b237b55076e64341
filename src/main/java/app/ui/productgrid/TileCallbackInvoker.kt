/*
 * Binds one item to an item action so the action can run without arguments.
 */
package app.ui.productgrid

import app.fulfillment.badge.ItemModel

class TileCallbackInvoker(
    private val action: (ItemModel) -> Unit,
    private val item: ItemModel,
) : () -> Unit {
    override fun invoke() {
        action.invoke(item)
    }
}
