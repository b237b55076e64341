/*
 * Compares ServiceDetail entries for a list differ, using plain equality for both checks.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import app.integrations.ServiceDetail

object GroupDiffCallback : DiffUtil.ItemCallback<ServiceDetail>() {
    /**
     * An edited entry is not the same item, so the list shows it removed and re-added.
     */
    override fun areItemsTheSame(oldItem: ServiceDetail, newItem: ServiceDetail): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ServiceDetail, newItem: ServiceDetail): Boolean =
        oldItem == newItem
}
