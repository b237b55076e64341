package com.miroro.glass.ui.product.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.seller.holders.PromotionalSectionBinding
import seller.sections.PromotionalSectionData
import widgets.PromotionalInfoClickListener

class PromotionalSectionView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  internal val binding =
    PromotionalSectionBinding.inflate(LayoutInflater.from(context), this, true)
  var onPromotionalInfoIconClick: () -> Unit = {}

  /**
   * The section the view shows, in property form (the product tiles assign it); a non-null
   * value is shown through setData, null keeps what is drawn (the tile hides the view then).
   */
  var data: PromotionalSectionData? = null
      @JvmName("assignData")
      set(value) {
          field = value
          if (value != null) setData(value)
      }

  fun setData(promotionalSection: PromotionalSectionData) {
    val binding = binding

    // The icon is always hidden here, so the click listener below is never attached by this
    // method.
    binding.icon.visibility = View.GONE
    if (binding.icon.visibility == View.VISIBLE) {
      binding.icon.setOnClickListener(PromotionalInfoClickListener(this))
    }

    // Every text is cleared and hidden, so reused views never show the previous section's content.
    binding.secondaryText.visibility = View.GONE
    binding.secondaryText.text = ""

    binding.tertiaryText.visibility = View.GONE
    binding.tertiaryText.text = ""

    binding.primaryText.visibility = View.GONE
    binding.primaryText.text = ""
  }
}
