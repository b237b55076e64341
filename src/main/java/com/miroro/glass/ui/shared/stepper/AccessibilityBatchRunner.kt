package com.miroro.glass.ui.shared.stepper

/**
 * Runs an update while [Stepper.AccessibilityEventBuffer.isExecutingPublicUpdate] is set,
 * then sends the pending accessibility events unless an animation is playing.
 */
internal class AccessibilityBatchRunner(
    private val buffer: Stepper.AccessibilityEventBuffer,
    private val runnable: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Set before the update so events raised inside it are buffered rather than sent at once.
        buffer.isExecutingPublicUpdate = true
        runnable(value)
        buffer.isExecutingPublicUpdate = false
        
        // While an animation runs the events stay queued so the animation listener can deliver
        // them when it finishes.
        if (!buffer.isSystemAnimationPlaying) {
            for ((view, event) in buffer.pendingEvents) {
                buffer.sendAccessibilityEventUnchecked(view, event)
            }
            buffer.pendingEvents.clear()
        }
    }
}
