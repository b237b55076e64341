/*
 * Tells DiffUtil whether two PackagesPriceList entries match; both checks use plain equality, so
 * any changed field counts as a different item rather than an updated one.
 */
package app.diff.callback

import androidx.recyclerview.widget.DiffUtil
import app.feature.PackagesPriceList

object CarrierDiffCallback : DiffUtil.ItemCallback<PackagesPriceList>() {
    override fun areItemsTheSame(
        oldItem: PackagesPriceList,
        newItem: PackagesPriceList
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PackagesPriceList,
        newItem: PackagesPriceList
    ): Boolean {
        return oldItem == newItem
    }
}
