package bindingutil

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks a view of the given type up by id among the descendants of a root view, as view binding
 * does: the root itself is not matched, and a missing id gives null.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
