/*
 * Takes an ItemModel and ignores it; invoking it has no effect.
 */
package app.ui

import app.fulfillment.badge.ItemModel

object ConsumerNoOpLambda : (ItemModel) -> Unit {
    override fun invoke(p1: ItemModel): Unit {
    }
}
