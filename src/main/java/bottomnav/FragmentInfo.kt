/*
 * Pairs a fragment with whether it is detached rather than hidden; detachable unless stated
 * otherwise.
 */
package bottomnav

import androidx.fragment.app.Fragment

data class FragmentInfo(
    val fragment: Fragment,
    val isDetachable: Boolean = true
)
