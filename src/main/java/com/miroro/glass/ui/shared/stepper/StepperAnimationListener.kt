/*
 * Releases accessibility output held back while a stepper animation runs, using the shared buffer
 * whose pending events AccessibilityBatchRunner leaves queued during animation. A cancel flushes
 * and sends the queued events as they are. An end instead merges their text into the view's
 * content description, announces it with one focus event and records the view weakly.
 */
package com.miroro.glass.ui.shared.stepper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Handles the specific lifecycle hooks for Stepper layout animations,
 * ensuring text descriptions are properly batched into accessibility 
 * display events when the layout transitions finish or cancel.
 */
internal class StepperAnimationListener(
    private val buffer: Stepper.AccessibilityEventBuffer,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        buffer.isSystemAnimationPlaying = false
        buffer.flushNow()
        // Events still queued after flushNow are sent directly and the list emptied, so none stay
        // held once the animation is cancelled.
        for ((eventView, event) in buffer.pendingEvents) {
            buffer.sendAccessibilityEventUnchecked(eventView, event)
        }
        buffer.pendingEvents.clear()
    }

    override fun onAnimationEnd(animation: Animator) {
        buffer.isSystemAnimationPlaying = false
        
        // Falls back from the description to a TextView's text, then to an empty string.
        val textDescription = view.contentDescription ?: (view as? TextView)?.text ?: ""

        val previousDescription = view.contentDescription
        view.setTag(R.id.stepper_pending_tag, previousDescription ?: "")

        val outgoingDescription = buffer.pendingEvents.joinToString(" ") {
            it.second.text.joinToString(" ")
        }
        buffer.pendingEvents.clear()

        // With no pending events this starts with a space: "" plus "3 items" gives " 3 items".
        view.contentDescription = "$outgoingDescription $textDescription"
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        buffer.lastEvaluatedView = WeakReference(view)
    }
}
