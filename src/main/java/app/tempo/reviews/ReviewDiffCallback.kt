/*
 * Compares Tagged items by equals for both identity and contents, so an edited item diffs as a
 * removal plus an insertion.
 */
package app.tempo.reviews

import androidx.recyclerview.widget.DiffUtil
import app.markers.Tagged

object ReviewDiffCallback : DiffUtil.ItemCallback<Tagged>() {
    override fun areItemsTheSame(oldItem: Tagged, newItem: Tagged): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Tagged, newItem: Tagged): Boolean {
        return oldItem == newItem
    }
}
