/*
 * A footer view for users who are not signed in, built on ConstraintLayout. The constructor
 * inflates the layout into this view, checks that every required child exists and keeps a
 * FooterBinding over the root, sign-in button, icon and title. It also routes the button's clicks
 * to NonSignedInFooterClickListener. Because all of this happens at construction, setData can be
 * called at any time afterwards to recolour the background, set the title and button text, show
 * the button and swap the icon.
 */
package com.miroro.glass.elritia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.databinding.FooterBinding
import footer.FooterViewData
import app.scanner.ui.NonSignedInFooterClickListener
import living.design.widget.Button

class ElriTiaNonSignedInFooterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {
  internal val binding: FooterBinding
  @JvmField
  var signinAction: () -> Unit = {}

  init {
    // Passing this as the root attaches the layout's children directly to this view, so the
    // lookups below search this view itself.
    LayoutInflater.from(context).inflate(R.layout.global_scanner_is_footer_layout, this)
    // Every required child view has to be present in the inflated layout.
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    val signInButton = androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.sign_in_button) as Button?
      ?: throw missingView(R.id.sign_in_button)
    // The guidelines are not kept in the binding, so a layout without them fails here at
    // construction rather than at first use.
    if ((androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.left_guideline) as Guideline?) == null) throw missingView(R.id.left_guideline)
    if ((androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.right_guideline) as Guideline?) == null) throw missingView(R.id.right_guideline)
    if ((androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.top_guideline) as Guideline?) == null) throw missingView(R.id.top_guideline)
    if ((androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.bottom_guideline) as Guideline?) == null) throw missingView(R.id.bottom_guideline)
    val iconView = androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.icon) as ImageView?
      ?: throw missingView(R.id.icon)
    val titleView = androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.title) as TextView?
      ?: throw missingView(R.id.title)
    binding = FooterBinding(this, signInButton, iconView, titleView)
    signInButton.setOnClickListener(NonSignedInFooterClickListener(this))
  }

  fun setData(viewData: FooterViewData) {
    // The colour id comes from viewData.textColorRes and is resolved through this view's context,
    // so it follows that context's theme.
    binding.root.setBackgroundColor(this.context.getColor(viewData.textColorRes))
    binding.title.text = viewData.titleText
    binding.button.text = viewData.subtitle
    // Visibility is forced on every call, so a button hidden by other code reappears whenever data
    // is set.
    binding.button.visibility = VISIBLE
    // Any padding on the icon is cleared before the new drawable from viewData.iconRes goes in.
    binding.icon.setPadding(0, 0, 0, 0)
    binding.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(binding.icon.context, viewData.iconRes))
  }
}
