package app.seller.ui;

import living.design.widget.textfield.TextField;

/**
 * Utility methods for TextField related view operations.
 */
public final class TextFieldUtilsKt {
    /**
     * Sets the error on the given TextField if the condition is met and the message is not empty,
     * otherwise clears it.
     *
     * @param error          The error message to display.
     * @param conditionCheck Whether the error should be shown.
     */
    public static void setErrorIfNeeded(TextField field, String error, boolean conditionCheck) {
        // A null or empty message counts as no error, so the field is cleared even when
        // conditionCheck is true.
        if (conditionCheck && (error != null && error.length() > 0)) {
            field.setErrorEnabled(true);
            field.setError(error);
        } else {
            // Clearing uses an empty string; the errorEnabled state is left as it was.
            field.setError("");
        }
    }


    /**
     * Requests focus for accessibility purposes on the TextField.
     * <p>
     * When the condition is met, posts a request for input and accessibility focus, which is applied
     * only while touch exploration is enabled and isArchived is not set.
     *
     * @param condition     A boolean indicating whether the accessibility focus should be requested.
     * @param isArchived    When set, the posted request does not move focus.
     * @return              Returns true if the focus has been requested, otherwise the value of isArchived.
     */
    public static boolean requestAccessibilityFocus(TextField textField, boolean condition, boolean isArchived) {
        // The request runs later on the view's message queue, after any pending layout, not
        // synchronously.
        boolean shouldRequestFocus = condition;
        if (shouldRequestFocus) {
            Runnable focusRunnable = new AccessibilityFocusRunnable(textField, isArchived);
            textField.post(focusRunnable);
            // Once a request is posted the result is always true; otherwise the caller's
            // isArchived is returned unchanged.
            isArchived = true;
        }
        return isArchived;
    }
}
