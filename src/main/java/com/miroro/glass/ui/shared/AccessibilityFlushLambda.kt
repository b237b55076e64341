package com.miroro.glass.ui.shared

// Collects the accessibility events raised by the action and replays them unless a transition is running.
class AccessibilityFlushLambda(
    private val stepperState: QuantityStepper.QuantityStepperState,
    private val action: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        stepperState.isCollectingEvents = true
        action.invoke(value)
        // If the action throws, this line is skipped and collecting stays on.
        stepperState.isCollectingEvents = false

        // While a transition runs, events stay queued for the transition listener to announce or
        // replay.
        if (!stepperState.isTransitionRunning) {
            val accessibilityEvents = stepperState.pendingEvents
            for ((view, accessibilityEvent) in accessibilityEvents) {
                stepperState.sendAccessibilityEventUnchecked(view, accessibilityEvent)
            }
            accessibilityEvents.clear()
        }
    }
}
