package app.ui.productgrid

import androidx.recyclerview.widget.DiffUtil
import productitems.GridListItem

/**
 * Compares grid items by equality for both checks, so two null items count as equal.
 */
object ProductItemDiffCallback : DiffUtil.ItemCallback<GridListItem>() {
    override fun areItemsTheSame(oldItem: GridListItem?, newItem: GridListItem?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GridListItem?, newItem: GridListItem?): Boolean {
        return oldItem == newItem
    }
}
