/*
 * Lays product tiles out in a three-column grid, with equal padding around the list and every tile
 * and a divider under tiles tagged as last in their row. The constructor installs a private
 * ItemDecoration. Its getItemOffsets reserves extra bottom space for tagged tiles, and its onDraw
 * draws the line inside that space, so both must read the same tag.
 */
package com.miroro.glass.ui.product.tile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import design.foundation.colors.ColorTokens
import colors.resolveColor
import viewutil.getThemeDimensionPixelSize
import viewutil.ContextExtensions.getThemeDimensionPixelSize

open class ProductGridRecyclerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

  // The decoration also uses this as the extra gap under last-row tiles and as the divider's
  // distance below them.
  val dividerPadding: Int = getThemeDimensionPixelSize(context, R.attr.margin_md)

  init {
    layoutManager = GridLayoutManager(context, 3)
    getThemeDimensionPixelSize(context, R.attr.margin_md).let {
      setPadding(it, it, it, it)

      // Lets tiles draw and scroll into the padding area rather than being clipped at its edge.
      clipToPadding = false
      clipChildren = false

      super.addItemDecoration(DividerDecoration(context, it, this))
    }
  }

  // Final so that subclasses of this open class cannot change how decorations are added.
  final override fun addItemDecoration(decor: ItemDecoration) {
    super.addItemDecoration(decor)
  }

  /**
   * ItemDecoration for [ProductGridRecyclerView] that offsets each element by the padding provided
   * in the constructor and draws a divider below elements tagged as last in their row.
   */
  private class DividerDecoration(
    context: Context,
    private val padding: Int,
    private val gridView: ProductGridRecyclerView
  ) : ItemDecoration() {
    private val dividerPaint: Paint =
      Paint().apply {
        strokeWidth =
          getThemeDimensionPixelSize(context, R.attr.ui_style_dimen_product_tile_grid_divider_size)
            .toFloat()
        color = context.resolveColor(ColorTokens.divider2)
      }

    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: State
    ) {
      // Only a Boolean true tag counts, and a missing or different tag leaves the tile unmarked.
      // With a 16 px margin, a tagged tile gets offsets of 16, 16, 16 and 32.
      val isLastRowElement: Boolean = view.getTag(R.id.TAG_PRODUCT_TILE_GRID_IS_LAST_ROW) == true
      val bottomPadding: Int = if (isLastRowElement) gridView.dividerPadding else 0
      outRect.set(padding, padding, padding, bottomPadding + padding)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
      for (i in 0 until parent.childCount) {
        val view = parent.getChildAt(i)
        val isLastRowElement: Boolean =
          view.getTag(R.id.TAG_PRODUCT_TILE_GRID_IS_LAST_ROW) == true
        if (isLastRowElement) {
          // Sits dividerPadding below the tile, inside its extra bottom offset, and spans only the
          // tile's own width.
          val lineY = view.bottom.toFloat() + gridView.dividerPadding
          c.drawLine(
            view.left.toFloat(), lineY, view.right.toFloat(), lineY, dividerPaint
          )
        }
      }
    }
  }
}
