/*
 * Gives every item in a RecyclerView the same inset on all four sides, so neighbouring items sit
 * about one spacing apart.
 */
package com.miroro.glass.tempo.shared.component.jumpstartcart.productgrid.delegate.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(spacing: Int) : RecyclerView.ItemDecoration() {
  /**
   * Integer division drops odd remainders: spacing 15 gives 7 per side, so neighbours end up 14
   * apart, not 15.
   */
  private val halfSpacing: Int = spacing / 2

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing)
  }
}
