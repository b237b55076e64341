package com.miroro.glass.seller.common.utils

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.miroro.android.seller.R

/**
 * Swipe-to-reveal for swipeable list rows (swipeable_list_item_card): swiping a row towards the
 * start slides its content aside and leaves the action behind it (swipeable_background) open and
 * tappable. At most one row is open; [closeOpenItems] closes it. Rows without a swipeable
 * background do not swipe.
 */
class RecyclerViewSwipeHelper(private val recyclerView: RecyclerView) : ItemTouchHelper.Callback() {

    /** Adapter position of the row that is swiped open, or NO_POSITION. */
    private var openPosition = RecyclerView.NO_POSITION

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val swipeable = viewHolder.itemView.findViewById<View>(R.id.swipeable_background) != null
        return makeMovementFlags(0, if (swipeable) ItemTouchHelper.START else 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Opening a row closes the one that was open before.
        val position = viewHolder.bindingAdapterPosition
        if (openPosition != position) {
            closeOpenItems()
        }
        openPosition = position
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val content = viewHolder.itemView.findViewById<View>(R.id.content_layout)
        val background = viewHolder.itemView.findViewById<View>(R.id.swipeable_background)
        if (content == null || background == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }
        // Only the content moves, and no further than the width of the action behind it, so a
        // full swipe leaves the action showing.
        val limit = background.width.toFloat()
        content.translationX = if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) dX.coerceIn(-limit, 0f) else 0f
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.findViewById<View>(R.id.content_layout)?.translationX = 0f
    }

    /** Closes the open row, if any, by binding it again in its resting state. */
    fun closeOpenItems() {
        val position = openPosition
        openPosition = RecyclerView.NO_POSITION
        if (position != RecyclerView.NO_POSITION) {
            recyclerView.adapter?.notifyItemChanged(position)
        }
    }
}
