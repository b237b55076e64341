/*
 * Runs an action while the buffer's sending flag is true. Afterwards, unless events are being
 * deferred for an animation, it replays every pending event and empties the queue; while deferred,
 * the events stay queued for StepperAnimationListener.
 */
package glass.platform.design.components

import com.miroro.glass.ui.shared.stepper.Stepper

internal class StepperTextEventAction(
    private val stepper: Stepper.AccessibilityEventBuffer,
    private val action: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        stepper.sending = true
        action(p1)
        // Reset before the deferral check, so events replayed below are sent with sending false.
        stepper.sending = false
        if (!stepper.deferEvents) {
            // If not deferring events, dispatch immediately like usual.
            stepper.pendingEvents.forEach {
                stepper.sendAccessibilityEventUnchecked(it.first, it.second)
            }
            stepper.pendingEvents.clear()
        }
    }
}
