package feedback

import androidx.fragment.app.Fragment

/**
 * Makes the fragment of the feedback form; the scanner shows it in a bottom sheet when the api is
 * registered.
 */
interface FeedbackFragmentProvider {
    /** A new feedback form fragment, or null when no form can be shown now. */
    fun createFragment(): Fragment?
}
