/*
 * Handles a decrement tap on the stepper, doing nothing while it is locked. It lowers the quantity
 * by one step and gives the listener the old and new values. Unless announcements are suppressed,
 * it announces the new quantity and adds the minimum message at the minimum. At the base quantity
 * it cancels the pending job, collapses the stepper and restores the add-to-cart button; otherwise
 * it keeps the stepper expanded, then lays it out again.
 */
package com.miroro.glass.ui.shared

import android.view.View
import app.listeners.WcpHeartClickListener
import app.styledtext.getFormatted
import numeric.isSameValue
import strings.AccessibilityStringHelper

class QuantityStepperUpdateLambda(
    private val stepper: QuantityStepper
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(stepper) {
            if (isLocked) return
            val oldQuantity = quantity
            // With min 1 and base 0, 1.5 minus a step of 1 gives 0.5, which snaps to 0; exactly 1
            // keeps the stepper open showing the add-to-cart text.
            quantity -= stepSize
            // below the minimum quantity the stepper drops straight to the base quantity
            if (quantity < minQuantity && quantity > baseQuantity) {
                quantity = baseQuantity
            }
            if (quantity.isSameValue(minQuantity)) {
                textViewAddCartCta.text = addToCartText
                textViewCount.text = QuantityStepper.formatCount(this)
            }

            quantityListener?.onDecrementClick(view)
            quantityListener?.onQuantityChanged(oldQuantity, quantity)
            if (!suppressAnnouncements) {
                val message = getFormatted(
                    announcementStrings.decrementMessage,
                    "quantity" to quantityFormatter.format(quantity, unitOfMeasure)
                )
                announce(this, if (quantity.isSameValue(minQuantity)) AccessibilityStringHelper.concat(
                    message, getFormatted(
                        announcementStrings.minimumMessage,
                        "quantity" to quantityFormatter.format(minQuantity, unitOfMeasure)
                    )
                ) else message)
            }
            updateControls()

            if (quantity.isSameValue(baseQuantity)) {
                pendingJob?.cancel(null)
                QuantityStepper.collapseStepper(this)
                QuantityStepper.updateAddToCartButton(this)
            } else {
                QuantityStepper.keepStepperExpanded(this)
            }

            updateLayout()

            // Re-binds the stepper's own click handler after the layout update, but only when a
            // click action exists.
            if (hasClickAction()) setOnClickListener(WcpHeartClickListener(onStepperClick, 0))
        }
    }
}
