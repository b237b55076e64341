package app.ui.listeners

import android.text.InputFilter

/**
 * Tells whether an InputFilter is of the same class as the given
 * LengthFilter.
 */
internal class LengthFilterClassPredicate(
    filter: InputFilter.LengthFilter,
) : (InputFilter) -> Boolean {
    /**
     * Stored as the base InputFilter type, and only its class is used.
     */
    private val filter: InputFilter = filter

    /**
     * Any filter of exactly the LengthFilter class matches, whatever its maximum length.
     */
    override fun invoke(input: InputFilter): Boolean =
        input.javaClass == filter.javaClass
}
