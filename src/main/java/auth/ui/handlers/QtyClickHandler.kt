package auth.ui.handlers

import android.view.View
import seller.inventory.adapter.NodeViewHolder

/**
 * Tap on a ship node row's input quantity field: hands the tapped field to the row's item click
 * callback, as gaining focus does (QtyFocusListener), so the screen knows which field is being
 * edited. [part] names the tapped part of the row; the nodes adapter passes 1, the quantity field.
 */
class QtyClickHandler(private val holder: NodeViewHolder, val part: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onItemClick.invoke(view)
    }
}
