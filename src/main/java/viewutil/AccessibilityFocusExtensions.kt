package viewutil

import android.view.View
import accessibility.AccessibilityHelper

/** Moves the screen reader's focus to this view at once, so that it is read out next. */
fun View.requestAccessibilityFocus() = AccessibilityHelper.requestAccessibilityFocus(this, false)
