/*
 * Events about bottom navigation: a tab switch with the new and previous tab, an added fragment,
 * or a removal naming the removed and newly shown fragment classes.
 */
package bottomnav

import androidx.fragment.app.Fragment

sealed class FragmentEvent {
    data class TabSwitched(
        val newTab: Int,
        val previousTab: Int
    ) : FragmentEvent()

    data class NewFragmentAdded(val fragment: Fragment) : FragmentEvent()
    data class FragmentRemoved(
        val removedFragmentClassName: String?,
        val newShownFragmentClassName: String?
    ) : FragmentEvent()
}
