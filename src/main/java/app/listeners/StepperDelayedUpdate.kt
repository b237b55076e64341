package app.listeners

import com.miroro.glass.ui.shared.QuantityStepper
import app.auth.views.SellerDialogClickListener
import kotlinx.coroutines.delay
import viewutil.isTouchExplorationEnabled

/**
 * Updates stepper after delay; the delay is skipped when touch exploration is enabled.
 */
suspend fun StepperDelayedUpdate(stepper: QuantityStepper) {
    // With touch exploration on, the state updates at once, skipping the delay and collapse.
    if (stepper.context.isTouchExplorationEnabled()) {
        stepper.updateState()
        return
    }
    // Four seconds, after which the stepper collapses.
    delay(4000L)
    QuantityStepper.collapse(stepper)
    // The listener is only attached when the stepper reports it needs one.
    if (stepper.needsClickListener()) {
        stepper.setOnClickListener(SellerDialogClickListener(stepper.clickAction, 1))
    }
    stepper.updateState()
}
