package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2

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

/** Closing a screen from inside it. */
object FragmentNavigation {
    /**
     * Closes [fragment]'s screen: pops it off its navigation graph's back stack; at the graph's
     * start (nothing to pop) or outside a graph, dismisses the bottom sheet it is shown in, if any.
     */
    @JvmStatic
    fun close(fragment: Fragment) {
        val navController = fragment.findNavControllerOrNull()
        if (navController?.previousBackStackEntry != null) {
            navController.popBackStack()
            return
        }
        val sheet = fragment.findParentFragment<BaseBottomSheetDialogFragment2>()
        if (sheet != null) sheet.dismissSheet() else navController?.navigateUp()
    }
}
