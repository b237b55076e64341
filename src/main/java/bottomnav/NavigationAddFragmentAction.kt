/*
 * Navigation action that asks for a fragment to be added; animate defaults to false.
 */
package bottomnav

import androidx.fragment.app.Fragment

data class NavigationAddFragmentAction(val fragment: Fragment, val animate: Boolean = false) :
    NavigationAction
