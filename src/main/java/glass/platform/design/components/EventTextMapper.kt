/*
 * Turns a view-and-event pair into one string by joining the event's text parts with single
 * spaces; the view is ignored.
 */
package glass.platform.design.components

import android.view.View
import android.view.accessibility.AccessibilityEvent

internal object EventTextMapper: (Pair<View, AccessibilityEvent>) -> String {
    override fun invoke(viewAndEvent: Pair<View, AccessibilityEvent>): String =
        viewAndEvent.second.text.joinToString(" ")
}
