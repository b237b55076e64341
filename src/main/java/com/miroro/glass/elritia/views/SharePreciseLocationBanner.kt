/*
 * A ConstraintLayout banner that asks the user to share their precise location. The constructor
 * inflates its layout into itself, checks that the button, image and title exist and keeps a
 * binding of itself and the button. It also applies uniform padding and a background colour, and
 * sends button clicks to LayoutClickListener. onShareLocationClick is a public callback that
 * defaults to a no-op.
 */
package com.miroro.glass.elritia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.clicks.LayoutClickListener
import com.miroro.glass.elritia.R
import app.auth.binding.ViewButtonBinding
import living.design.widget.Button

class SharePreciseLocationBanner @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttrs: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttrs) {
  internal val binding: ViewButtonBinding
  var onShareLocationClick: () -> Unit = {}

  init {
    // Using this as the root puts the children directly under the banner, so the lookups below
    // search this view.
    LayoutInflater.from(context).inflate(R.layout.share_precise_location_layout, this)
    // Every required child view has to be present in the inflated layout.
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    val button = androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.share_location) as Button?
      ?: throw missingView(R.id.share_location)
    // The image and title are only checked for presence and are not kept in the binding.
    if ((androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.location_image) as AppCompatImageView?) == null) throw missingView(R.id.location_image)
    if ((androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.share_location_title) as TextView?) == null) throw missingView(R.id.share_location_title)
    binding = ViewButtonBinding(this, button)
    // The one pixel size from R.dimen.margin is applied to all four sides.
    val padding = context.resources.getDimensionPixelSize(R.dimen.margin)
    setPadding(padding, padding, padding, padding)
    setBackgroundColor(context.getColor(R.color.black_7))
    button.setOnClickListener(LayoutClickListener(this, 1))
  }
}
