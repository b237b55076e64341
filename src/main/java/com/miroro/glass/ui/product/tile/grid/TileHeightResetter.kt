/*
 * Invoked with an AsyncFrameLayout and a view, this resets the holder's container height to
 * WRAP_CONTENT, then hands the view, cast to GridProductTileView, to the callback.
 */
package com.miroro.glass.ui.product.tile.grid

import android.view.View
import android.view.ViewGroup
import com.miroro.glass.ui.product.tile.GridProductTileView
import com.miroro.glass.ui.shared.AsyncFrameLayout

class TileHeightResetter(
    val holder: SectionedProductGridView.ProductTileViewHolder,
    val callback: (tileView: GridProductTileView) -> Unit,
) : (AsyncFrameLayout, View) -> Unit {
    override fun invoke(asyncFrameLayout: AsyncFrameLayout, v: View) {
        holder.container.run {
            (layoutParams as ViewGroup.LayoutParams).let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Reassigning layoutParams, not only mutating height, makes the container request
                // a fresh layout.
                layoutParams = it
            }
        }
        callback(v as GridProductTileView)
    }
}
