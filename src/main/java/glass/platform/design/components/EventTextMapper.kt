package glass.platform.design.components

import android.view.View
import android.view.accessibility.AccessibilityEvent

internal object EventTextMapper: (Pair<View, AccessibilityEvent>) -> String {
    /**
     * Joins one event's text parts into a single string, separated by spaces.
     */
    override fun invoke(p1: Pair<View, AccessibilityEvent>): String =
        p1.second.text.joinToString(" ")
}
