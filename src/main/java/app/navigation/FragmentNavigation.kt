package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The nearest fragment of type [T] among this fragment's parents, or null when none is. */
inline fun <reified T : Fragment> Fragment.findParentFragment(): T? {
    var parent = parentFragment
    while (parent != null && parent !is T) {
        parent = parent.parentFragment
    }
    return parent as T?
}

/** The navigation controller that this fragment is shown in, or null outside a navigation host. */
fun Fragment.findNavControllerOrNull(): NavController? =
    try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }
