/*
 * Inflates the tile's price layout into this ConstraintLayout at construction and exposes it,
 * wrapped in FulfillmentBadgeViews, as binding.
 */
package com.miroro.glass.ui.product.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import holders.ListPriceViewBinding
import app.fulfillment.badge.FulfillmentBadgeViews

/** View for rendering price on a product tile. */
class ListPriceView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  // Runs during construction with this view as the parent, so the views exist before any caller
  // reads binding.
  val binding = FulfillmentBadgeViews(ListPriceViewBinding.inflate(LayoutInflater.from(context), this))
}
