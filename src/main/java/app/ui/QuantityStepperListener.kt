/*
 * Adapts QuantityStepper callbacks to a CartControlsBinder. Each click forwards to
 * helper.stepperListener when one is set, passing addItemButton instead of the clicked view.
 * onAddToCartClick also tracks an add to cart view event through the PageTracker from ApiRegistry.
 * onQuantityChanged refreshes the button's increment content description with the price text for
 * the new quantity.
 */
package app.ui

import android.view.View
import app.analytics7.QuantityChangeCallback
import app.module3.ApiRegistry
import app.auth.otp2.TextFormatter
import analytics.pageview.PageTracker
import com.miroro.glass.ui.shared.AddToCartButton
import com.miroro.glass.ui.shared.QuantityStepper
import java.math.BigDecimal

class QuantityStepperListener(
    val helper: CartControlsBinder,
    val addItemButton: AddToCartButton,
    val analytics: QuantityChangeCallback?,
    val formattedPrice: TextFormatter
) : QuantityStepper.QuantityStepperListener {
    /**
     * When stepperListener is null the click is dropped; the other forwarding methods follow the
     * same rule.
     */
    override fun onDecrementClick(view: View) {
        (this@QuantityStepperListener.helper.stepperListener)?.onDecrementClick(this@QuantityStepperListener.addItemButton)
    }

    override fun onAddToCartClick(view: View) {
        (this@QuantityStepperListener.helper.stepperListener)?.onAddToCartClick(this@QuantityStepperListener.addItemButton)
        val analytics = this.analytics
        // The add-to-cart view event is tracked only when an analytics object was given. Inside
        // the block its context pair and pairs are added to the event.
        if (analytics != null) {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "add to cart") {
                if (analytics != null) {
                    val contextEnum = analytics.context
                    if (contextEnum != null) {
                        it.addPair(contextEnum.name, "ctx")
                    }
                }
                val pairs = analytics?.pairs
                // Null pairs become an empty array, so the spread always has an array to pass.
                it.addPairs(*pairs ?: emptyArray())
            }
        }
    }

    override fun onQuantityChanged(oldValue: BigDecimal, newValue: BigDecimal) {
        (this@QuantityStepperListener.helper.stepperListener)?.onQuantityChanged(oldValue, newValue)
        // Runs after forwarding even when stepperListener is null, so the description always
        // tracks newValue.
        this.addItemButton.incrementContentDescription = this.formattedPrice.priceText(newValue)
    }

    override fun onIncrementClick(view: View) {
        (this@QuantityStepperListener.helper.stepperListener)?.onIncrementClick(this@QuantityStepperListener.addItemButton)
    }

    override fun onRemoveClick(view: View) {
        (this@QuantityStepperListener.helper.stepperListener)?.onRemoveClick(this@QuantityStepperListener.addItemButton)
    }
}
