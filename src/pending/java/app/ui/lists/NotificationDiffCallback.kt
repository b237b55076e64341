package app.ui.lists

import androidx.recyclerview.widget.DiffUtil
import candidate.Candidate

/**
 * Both positional checks compare whole items by equality, so an edited item is treated as removed
 * and re-added rather than changed in place.
 */
class NotificationDiffCallback(private val newList: List<Candidate>, private val oldList: List<Candidate>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Positions past either list's end report no match instead of throwing.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldItemPosition < oldList.size && newItemPosition < newList.size) {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            oldItem == newItem
        } else {
            false
        }
    }

}
