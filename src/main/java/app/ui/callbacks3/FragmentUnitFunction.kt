/*
 * Singleton fragment callback that does nothing, for use as a no-op listener.
 */
package app.ui.callbacks3

import androidx.fragment.app.Fragment

object FragmentUnitFunction : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {}
}
