/*
 * Tells DiffUtil whether two PackagesDetailList entries match; both checks use plain equality, so
 * any changed field counts as a different item rather than an updated one.
 */
package app.diff.callback

import androidx.recyclerview.widget.DiffUtil
import app.feature.PackagesDetailList

object ServiceDiffCallback : DiffUtil.ItemCallback<PackagesDetailList>() {
    override fun areItemsTheSame(
        oldItem: PackagesDetailList,
        newItem: PackagesDetailList
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PackagesDetailList,
        newItem: PackagesDetailList
    ): Boolean {
        return oldItem == newItem
    }
}
