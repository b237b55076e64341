/*
 * DiffUtil callback over NodesModalInfo rows. Note that the constructor takes the new list first
 * and the old list second.
 */
package seller.inventory.adapter

import androidx.recyclerview.widget.DiffUtil
import com.miroro.glass.seller.item.ui.inventory.model.NodesModalInfo

class NodesDiffCallback(
    private val newItems: List<NodesModalInfo>,
    private val oldItems: ArrayList<NodesModalInfo>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // A matching shipNode makes DiffUtil treat the row as moved or changed rather than removed
        // and re-inserted; two null shipNodes also count as the same.
        return old.shipNode == new.shipNode
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // Called only for pairs that areItemsTheSame matched; false makes DiffUtil rebind that
        // row.
        return old == new
    }
}
