package com.miroro.glass.ui.product.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.seller.holders.DetailHolder
import seller.sections.PreOrderSectionData

/**
 * View for the pre-order section of a product tile.
 */
class PreOrderView : ConstraintLayout {
  /**
   * Initialised before the secondary constructors' bodies run, so every constructor inflates the
   * layout into this view exactly once.
   */
  internal val binding = DetailHolder.inflate(LayoutInflater.from(context), this)

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int)
      : super(context, attrs, defStyleAttr)

  /**
   * Currently leaves the inflated layout untouched; the section data is ignored.
   */
  fun setData(preOrderSection: PreOrderSectionData) {
  }
}
