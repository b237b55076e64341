/*
 * Binds one grid position's product tile when invoked with its GridProductTileView, reading and
 * writing the ExpansionState shared with the grid view. Height sync and selection state (checkbox
 * and background) are applied on every bind. When any payload is a PartialBindPayload, binding
 * stops there. Otherwise it sets margins and padding from the state's marginOffset and passes the
 * product plus both component-state models to setProduct. Last come the click listeners for the
 * current selection mode and the expand/collapse accessibility delegate on the secondary action.
 */
package com.miroro.glass.ui.product.tile.grid

import accessibility.AccessibilityDelegateHelper
import app.analytics7.QuantityChangeCallback
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.ui.product.tile.GridProductTileView
import com.miroro.glass.ui.product.tile.R
import app.click.ExpansionClickListener
import app.click.HeightUpdater
import tilegrid.PartialBindPayload
import app.click.ProductTileClickListener
import app.view.Action as ViewActions

class ProductTileBinder(
    val itemState: SectionedProductGridView.ExpansionState,
    val holder: RecyclerView.ViewHolder,
    val itemInfo: GridItem.Tile,
    val position: Int,
    analyticsSectionName: String,
    subscriptionIdResId: Int?,
    val payloads: List<Any>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val tileView = it as GridProductTileView
        // -1 marks a tile whose height update has not been scheduled yet, -2 one that has
        if (itemState.state == -1) {
            if (SectionedProductGridView.syncTileHeights) {
                itemState.state = -2
                ViewActions.schedule(tileView, HeightUpdater(tileView, itemState))
            }
        }
        // The tag is reassigned on both branches so a recycled holder never keeps the previous
        // item's marker.
        holder.itemView.tag = if (itemInfo.isDividerVisible) null else "DRAW_NO_DIVIDER"
        val viewHolder = holder as SectionedProductGridView.ProductTileViewHolder
        val componentState = viewHolder.componentState.value
        val componentStateV2 = viewHolder.componentStateV2.value
        val gridView = itemState.gridView
        if (gridView.selectionEnabled) {
            val data = itemInfo.product.data
            // Both usItemId and offerId must match, so the same item with a different offer shows
            // unselected.
            val isSelected = gridView.selectedProducts.any { other ->
                with(other) {
                    usItemId == data.usItemId && offerId == data.offerId
                }
            }
            tileView.productTileSelector.isChecked = isSelected
            // Resource 0 clears the background, undoing the highlight when a recycled tile is no
            // longer selected.
            tileView.setBackgroundResource(
                if (isSelected) {
                    R.drawable.product_tile_selected_bg
                } else {
                    0
                }
            )
        }
        if (payloads.any { it is PartialBindPayload }) {
            return
        }
        tileView.clipToPadding = false
        // The right margin becomes the negative offset; with marginOffset 8 it is -8 against the 8
        // px padding set below. Non-margin layout params are skipped silently by the safe cast.
        with(tileView.productTileSecondaryInfoSection.layoutParams as? ViewGroup.MarginLayoutParams) {
            itemState.marginOffset.also {
                this?.apply { setMargins(leftMargin, topMargin, -it, bottomMargin) }
            }
        }
        // Only the first position can show as expanded, and only while the grid holds an expansion
        // state.
        val isExpanded = gridView.currentItemExpansionState != null && position == 0
        val quantityChangeCallback = QuantityChangeCallback(
            gridView.analyticsSectionName,
            *emptyArray<Pair<String, Any?>>(),
            extras = null
        )
        val hideSubscribeSection = gridView.hideSubscribeSectionList.contains(itemInfo.product.data.usItemId)
        tileView.setProduct(
            product = itemInfo.product,
            quantityChangeCallback = quantityChangeCallback,
            model = componentState,
            modelV2 = componentStateV2,
            isExpanded = isExpanded,
            isSelectMode = gridView.selectionEnabled,
            hideSubscribeSection = hideSubscribeSection
        )
        tileView.setPadding(itemState.marginOffset, itemState.marginOffset, itemState.marginOffset, itemState.marginOffset)
        // In selection mode the secondary-action handler is not reassigned, so it keeps whatever
        // was set earlier.
        if (!gridView.selectionEnabled) {
            tileView.setOnClickListener(ExpansionClickListener(itemState, itemInfo, gridView))
            tileView.setOnSecondaryActionClick(TileClickAction(position, itemInfo, gridView))
        } else {
            tileView.setOnClickListener(
                ProductTileClickListener(
                    position,
                    itemInfo,
                    gridView
                )
            )
        }
        AccessibilityDelegateHelper.setDelegate(
            tileView.productTileSecondaryAction,
            ExpandCollapseAccessibilityDelegate(isExpanded, gridView, position, itemInfo)
        )
    }
}
