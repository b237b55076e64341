/*
 * Navigation action naming a fragment class, with an optional action for it and an optional
 * fallback, both unset by default.
 */
package bottomnav

import androidx.fragment.app.Fragment

data class NavigationWhenTopFragment<T : Fragment>(
    val clazz: Class<T>,
    val action: ((T) -> Unit)? = null,
    val otherwise: (() -> Unit)? = null,
) :
    NavigationAction
