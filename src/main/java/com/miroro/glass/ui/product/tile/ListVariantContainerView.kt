/*
 * Inflates the variant swatch layout into this ConstraintLayout when constructed and exposes the
 * inflated holder as binding for callers to fill.
 */
package com.miroro.glass.ui.product.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.seller.holders.SwatchHolder

/** Container for the variant swatch indicator. */
class ListVariantContainerView
/**
 * Lets the view be created in code or inflated from XML.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  val binding = SwatchHolder.inflate(LayoutInflater.from(context), this)
}
