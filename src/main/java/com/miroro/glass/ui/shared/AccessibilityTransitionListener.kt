/*
 * Moves the stepper's queued accessibility events onto one view once a transition stops. On end,
 * it clears the running flag and stores the view's earlier description under a tag. It then puts
 * the joined text of every queued event before the view's description, sends a focus event and
 * keeps the view weakly. On cancel, it restores the description and sends the queued events as
 * they are. Both paths empty the queue, so no event is spoken twice.
 */
package com.miroro.glass.ui.shared

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.transition.Transition
import java.lang.ref.WeakReference

class AccessibilityTransitionListener(
    private val stepperState: QuantityStepper.QuantityStepperState,
    private val view: View
) : androidx.transition.TransitionListenerAdapter() {
    // Prepends the queued event texts to the view's content description and focuses it.
    override fun onTransitionEnd(transition: Transition) {
        stepperState.isTransitionRunning = false

        val contentDescription = (
            view.contentDescription
                ?: (view as? TextView)?.text
                ?: ""
            )

        val originalContentDescription = view.contentDescription
            ?: ""
        view.setTag(R.id.ciCtaOriginalContentDesc, originalContentDescription)

        val accessibilityEvents = stepperState.pendingEvents
        // Events are joined with spaces, and so are the parts within each event: texts ["Qty 2"]
        // and ["Added"] become "Qty 2 Added".
        val spokenText = accessibilityEvents.joinToString(" ") {
            it.second.text.joinToString(" ")
        }
        accessibilityEvents.clear()
        view.contentDescription =
            StringBuilder(spokenText)
                .append(' ')
                .append(contentDescription)
                .toString()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        stepperState.announcedViewRef = WeakReference(view)
    }

    override fun onTransitionCancel(transition: Transition) {
        stepperState.isTransitionRunning = false
        stepperState.restoreContentDescription()

        val accessibilityEvents = stepperState.pendingEvents
        for ((view, accessibilityEvent) in accessibilityEvents) {
            stepperState.sendAccessibilityEventUnchecked(view, accessibilityEvent)
        }
        accessibilityEvents.clear()
    }
}
