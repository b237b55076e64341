/*
 * Compares Brand entries for a list differ by equality alone, so an edited brand shows as removed
 * and re-added.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import app.integrations.Brand

object ItemDiffCallback : DiffUtil.ItemCallback<Brand>() {
    override fun areItemsTheSame(oldItem: Brand, newItem: Brand): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: Brand, newItem: Brand): Boolean = oldItem == newItem
}
