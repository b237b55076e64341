/*
 * Compares ServicesDetail entries for a list differ, using plain equality for both checks.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import app.integrations.ServicesDetail

object RowDiffCallback : DiffUtil.ItemCallback<ServicesDetail>() {
    /**
     * An edited entry is not the same item, so the list shows it removed and re-added.
     */
    override fun areItemsTheSame(oldItem: ServicesDetail, newItem: ServicesDetail): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ServicesDetail, newItem: ServicesDetail): Boolean =
        oldItem == newItem
}
