package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds the view [id] among [rootView]'s descendants, as a binding does, or null. */
object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
