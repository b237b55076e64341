package app.ui.productgrid

import androidx.recyclerview.widget.DiffUtil
import productitems.GridListItem

/**
 * Compares grid items by equality for both checks, so two null items count as equal.
 */
object ProductItemDiffCallback : DiffUtil.ItemCallback<GridListItem>() {
    override fun a(oldItem: GridListItem?, newItem: GridListItem?): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: GridListItem?, newItem: GridListItem?): Boolean {
        return oldItem == newItem
    }
}
