@file:JvmName("FormFieldErrors")

package app.seller.ui

import android.view.accessibility.AccessibilityEvent
import living.design.widget.textfield.TextField

/** Shows errorMessage under the field while isError is set, and clears the error otherwise. */
fun setErrorIfNeeded(field: TextField, errorMessage: String?, isError: Boolean) {
    field.error = if (isError) errorMessage else null
}

/**
 * Moves accessibility focus to the field with an error, unless an earlier field of the form has
 * already taken it (hasError), so only the first error is announced. Returns whether a field of
 * the form now holds the error focus.
 */
fun requestAccessibilityFocus(field: TextField, isError: Boolean, hasError: Boolean): Boolean {
    if (isError && !hasError) {
        field.editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
    return hasError || isError
}
