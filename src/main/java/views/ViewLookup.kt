package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks views up in a layout that the code inflated itself, as view binding does. */
object ViewLookup {
    /** The view with [id] among [root]'s descendants ([root] itself left out), or null. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
