/*
 * A bottom sheet shown for a shipping-label scan result. createContentView inflates the layout and
 * checks that headline, subtitle, cta and decor exist. It then stores a binding of the root and
 * the cta button in a property scoped to the view lifecycle. onViewCreated reads that binding to
 * set the accessibility pane title, hide navigation, register page analytics and attach the click
 * listener, so it depends on createContentView having run first.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.module3.ApiRegistry
import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.data.BaseHandlerBottomSheetDialogFragment2
import com.miroro.glass.elritia.databinding.ElriTiaShippingLabelBottomSheetBinding
import lifecycle.LifecycleProperty
import app.scanner.ui.ShippingLabelResultClickListener
import living.design.widget.Button
import app.styledtext.StringsHelper

class ElriTiaShippingLabelScanResultBottomSheetFragment : BaseHandlerBottomSheetDialogFragment2() {
  companion object

  /**
   * A lambda is passed rather than a value because viewLifecycleOwner throws if it is read before
   * the fragment's view exists, as it would be during construction.
   */
  private val bindingProperty =
    LifecycleProperty<ElriTiaShippingLabelBottomSheetBinding> { viewLifecycleOwner.lifecycle }
  internal var shippingLabelBottomSheetBinding: ElriTiaShippingLabelBottomSheetBinding by bindingProperty

  override fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View {
    // attachToRoot is false, so the parent supplies only layout params and the view is returned
    // for the caller to attach.
    val view =
      inflater.inflate(R.layout.in_store_scanner_shipping_label_bottom_sheet_fragment, parent, false)
    // Every required child view has to be present in the inflated layout.
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    // Headline, subtitle and decor are only checked for presence; the binding keeps just the root
    // and the cta button.
    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.headline) as TextView?) == null) throw missingView(R.id.headline)
    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?) == null) throw missingView(R.id.subtitle)
    val ctaButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cta) as Button?
      ?: throw missingView(R.id.cta)
    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.decor) as ImageView?) == null) throw missingView(R.id.decor)
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    shippingLabelBottomSheetBinding =
      ElriTiaShippingLabelBottomSheetBinding(view as ConstraintLayout, ctaButton)
    return shippingLabelBottomSheetBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A pane title lets accessibility services announce the sheet when it appears.
    androidx.core.view.ViewCompat.setAccessibilityPaneTitle(view, StringsHelper.getString(R.string.in_store_scanner_analytic_sign_in_text))
    BottomSheetUtils.setNavVisible(this, false)
    // Analytics record the "shippingLabelError" action and tag taps on the cta button as "gotIt".
    ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
      it.trackAction("shippingLabelError", null, null, null)
      it.trackTap(shippingLabelBottomSheetBinding.button, "gotIt", null)
    }
    shippingLabelBottomSheetBinding.button.setOnClickListener(ShippingLabelResultClickListener(this))
  }
}
