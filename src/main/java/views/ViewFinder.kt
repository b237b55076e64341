package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks a view up by id among the descendants of a root view, as view binding does: the root
 * itself is not matched, and a missing id gives null. The names are the several ones that the
 * callers use for this one lookup.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun find(id: Int, root: View): View? = findChildViewById(id, root)

    @JvmStatic
    fun findById(id: Int, root: View): View? = findChildViewById(id, root)

    /** The typed form: the view found is taken to be a [T]. */
    @JvmStatic
    fun <T : View> findChild(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    /** Typed by the caller (CompareView assigns it to a CheckBox?), as view binding's lookup is. */
    @JvmStatic
    fun <T : View> findChildView(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findView(id: Int, root: View): View? = findChildViewById(id, root)

    @JvmStatic
    fun requireViewById(id: Int, root: View): View? = findChildViewById(id, root)
}
