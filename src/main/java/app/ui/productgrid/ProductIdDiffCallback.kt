/*
 * Both checks compare only product ids, and a missing id matches another missing id. An item whose
 * other fields change while its id stays the same is reported as unchanged.
 */
package app.ui.productgrid

import androidx.recyclerview.widget.DiffUtil
import app.fulfillment.badge.ItemModel

object ProductIdDiffCallback : DiffUtil.ItemCallback<ItemModel>() {
    override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
        return (oldItem.data.productId ?: "") == (newItem.data.productId ?: "")
    }

    override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
        return (oldItem.data.productId ?: "") == (newItem.data.productId ?: "")
    }
}
