/*
 * Finishes a stepper animation for accessibility by clearing the shared buffer's deferEvents flag
 * when the animator ends or is cancelled. On a normal end, the buffered events are dropped, and
 * the animated view announces itself once through a focus event that carries its own text. On
 * cancel, the buffer settles and then replays every held event unchanged.
 */
package glass.platform.design.components

import com.miroro.glass.ui.shared.stepper.Stepper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import java.lang.ref.WeakReference

internal class StepperAnimationListener(
    private val stepperState: Stepper.AccessibilityEventBuffer,
    private val view: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        stepperState.deferEvents = false
        // Prefers the existing content description, falls back to the TextView's text, and then to
        // an empty string; for example, a TextView showing "3" with no description yields "3".
        val a11yText = view.contentDescription ?: ((view as? TextView)?.text ?: "")
        view.setTag(
            R.id.actual_content_description, view.contentDescription ?: ""
        )
        stepperState.pendingEvents.joinToString(" ", transform = EventTextMapper)
        // Dropping the events here means the single focus event below replaces them, instead of
        // repeating each intermediate change.
        stepperState.pendingEvents.clear()
        view.contentDescription = a11yText.toString()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        // Held weakly, so the buffer does not keep the view alive.
        stepperState.lastView = WeakReference(view)
    }

    override fun onAnimationCancel(animation: Animator) {
        stepperState.deferEvents = false
        // Settling comes before the replay, so the held events are sent only after the buffer has
        // settled.
        stepperState.settle()
        stepperState.pendingEvents.forEach {
            stepperState.sendAccessibilityEventUnchecked(it.first, it.second)
        }
        stepperState.pendingEvents.clear()
    }
}
