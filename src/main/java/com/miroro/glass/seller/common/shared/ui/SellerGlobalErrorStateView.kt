/*
 * Wraps a shared global error state view in a linear layout, inflating its layout once in the
 * constructor and passing title, message, image, button, type and click-listener settings through
 * the binding to the inner error view. The constructor also installs an accessibility filter on
 * that inner view. setCardDesign picks the card background either from a feature flag or from a
 * theme colour attribute. There is one constructor, taking a Context and a non-null AttributeSet.
 */
package com.miroro.glass.seller.common.shared.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import com.miroro.glass.seller.common.R
import com.miroro.glass.ui.shared.GlobalErrorStateView
import databinding.SellerGlobalErrorStateBinding
import flags.FeatureFlags
import logging.Logger3 as Logger
import app.context.DrawableSource
import viewutil.ContextExtensions.getThemeAttrData

class SellerGlobalErrorStateView : LinearLayout {

    private val binding: SellerGlobalErrorStateBinding

    constructor(context: Context, att: AttributeSet) : super(context, att) {
        // Inflated with attachToRoot false and then added by hand, so the binding is bound to the
        // inflated root itself.
        val root = LayoutInflater.from(context).inflate(R.layout.seller_global_error_state_view, this, false)
        addView(root)
        binding = SellerGlobalErrorStateBinding.bind(root)
        // The delegate goes on the inner error view, so focus events from this outer layout are
        // unaffected.
        binding.errorView.accessibilityDelegate = AccessibilityEventFilter()
    }

    // Swallows TYPE_VIEW_FOCUSED events and forwards all others.
    class AccessibilityEventFilter : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(view: View, eventType: Int) {
            if (eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED) {
                return
            }
            super.sendAccessibilityEvent(view, eventType)
        }
    }

    /**
     * Has no backing field: reads and writes go straight to the inner error view's listener.
     */
    var onButtonClickListener: () -> Unit
        get() = binding.errorView.onButtonClickListener
        set(value) { binding.errorView.onButtonClickListener = value }

    fun setButton(text: String) {
        binding.errorView.button = text
    }

    fun setButtonEnabled(enabled: Boolean) {
        binding.errorView.setButtonEnabled(enabled)
    }

    fun setCardDesign(isEnabled: Boolean) {
        // When disabled, the background is a plain ColorDrawable built from the resolved
        // sellerErrorStateBackground theme attribute data.
        binding.card.background = if (isEnabled) FeatureFlags.cardDesign.getBackground(context) else ColorDrawable(getThemeAttrData(context, R.attr.sellerErrorStateBackground))
    }

    fun setImage(themedDrawable: DrawableSource? = null) {
        // A null source leaves the current image in place rather than clearing it.
        if (themedDrawable == null) return
        binding.errorView.setImage(themedDrawable.getIconDrawable(context))
    }

    fun setMessage(message: String) {
        binding.errorView.message = message
    }

    fun setTitle(title: String) {
        // Every title set is logged under this tag, with null as the third argument.
        Logger.log("SellerGlobalErrorStateView", "stitle:$title", null)
        binding.errorView.title = title
    }

    fun setType(type: GlobalErrorStateView.ErrorType) {
        binding.errorView.type = type
    }
}
