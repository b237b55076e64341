/*
 * Because both checks use equals, any changed field makes DiffUtil treat the item as removed and
 * re-inserted rather than updated in place.
 */
package app.ui.productgrid

import androidx.recyclerview.widget.DiffUtil
import productitems.ProductItem

/**
 * Compares grid items by equality for both checks.
 */
object ProductItemDiffCallback : DiffUtil.ItemCallback<ProductItem>() {
    override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
        return oldItem == newItem
    }
}
