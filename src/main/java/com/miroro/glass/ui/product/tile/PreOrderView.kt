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
   * The section the view shows, in property form (the product tiles assign it); a non-null
   * value is shown through setData, null keeps what is drawn (the tile hides the view then).
   */
  var data: PreOrderSectionData? = null
      @JvmName("assignData")
      set(value) {
          field = value
          if (value != null) setData(value)
      }

  /**
   * Currently leaves the inflated layout untouched; the section data is ignored.
   */
  fun setData(preOrderSection: PreOrderSectionData) {
  }
}
