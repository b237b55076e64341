/*
 * Sets the stepper's transition flag so AccessibilityFlushLambda queues events rather than sending
 * them. It also attaches a listener for the add-to-cart text view that later clears the flag and
 * delivers them.
 */
package com.miroro.glass.ui.shared

import androidx.transition.TransitionSet

class QuantityStepperTransitionLambda(private val stepper: QuantityStepper) : (TransitionSet) -> Unit {
    override fun invoke(transitionSet: TransitionSet) {
        with(stepper) {
            val accessibilityTransitionListener = AccessibilityTransitionListener(
                stepperState = accessibilityState,
                view = textViewAddCartCta,
            )

            accessibilityState.isTransitionRunning = true
            transitionSet.addListener(accessibilityTransitionListener)
        }
    }
}
