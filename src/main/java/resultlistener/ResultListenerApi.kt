package resultlistener

import androidx.fragment.app.Fragment

/**
 * Lets a screen hear of results that another part of the app delivers while the screen is shown.
 */
interface ResultListenerApi {
    /** [onResult] runs for each result delivered while [fragment]'s view is alive. */
    fun registerListener(fragment: Fragment, onResult: () -> Unit)
}
