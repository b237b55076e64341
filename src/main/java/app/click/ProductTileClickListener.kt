/*
 * Toggles a clicked product in the grid's selected list, matching an existing entry by both
 * usItemId and offerId rather than by identity. The selection bar is hidden when nothing is
 * selected; otherwise it shows the formatted item count. Finally, only the tile at the clicked
 * position is notified, with the partial-bind payload instead of a full rebind.
 */
package app.click

import android.view.View
import app.styledtext.getFormatted
import com.miroro.glass.ui.product.tile.R
import com.miroro.glass.ui.product.tile.grid.GridItem
import com.miroro.glass.ui.product.tile.grid.SectionedProductGridView
import tilegrid.PartialBindPayload as SelectionPayload

class ProductTileClickListener(
    private val position: Int,
    private val viewHolder: GridItem.Tile,
    private val gridView: SectionedProductGridView
) : View.OnClickListener {

    override fun onClick(v: View) {
        val product = viewHolder.product.data

        val checkedItems = gridView.selectedProducts

        val item = checkedItems.find {
            it.usItemId == product.usItemId && it.offerId == product.offerId
        }

        if (item != null) {
            checkedItems.remove(item)
        } else {
            checkedItems.add(product)
        }

        if (checkedItems.size == 0) {
            gridView.binding.selectionBar.visibility = View.GONE
        } else {
            gridView.binding.selectionBar.visibility = View.VISIBLE
            gridView.binding.itemCountText.text = getFormatted(R.string.product_tile_item_count_v2, "itemCount" to checkedItems.size)
        }

        gridView.itemAdapter.notifyItemRangeChanged(position, 1, SelectionPayload)
    }
}
