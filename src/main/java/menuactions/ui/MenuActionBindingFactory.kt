/*
 * Inflates the menu action row layout without attaching it to the parent and wraps it in a
 * MenuActionItemBinding. It looks up the icon first and the label only once the icon is found. A
 * missing view stops creation with a NullPointerException that names the absent resource id.
 */
package menuactions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.MenuActionItemBinding
import views.ViewFinder as ViewLookup

internal object MenuActionBindingFactory {
    val FACTORY: (LayoutInflater, ViewGroup) -> MenuActionItemBinding = { inflater, parent ->
        val root = inflater.inflate(R.layout.menu_action_item, parent, false)
        val iconId = R.id.icon
        val icon: ImageView? = ViewLookup.findChildViewById(iconId, root) as ImageView?
        if (icon != null) {
            val labelId = R.id.label
            val label: TextView? = ViewLookup.findChildViewById(labelId, root) as TextView?
            if (label != null) {
                // The root is cast to ConstraintLayout, so a layout whose root is another view
                // type fails here with a ClassCastException.
                MenuActionItemBinding(
                    root as ConstraintLayout, icon, label
                )
            } else {
                throw NullPointerException("Missing required view with ID: "
                    + root.resources.getResourceName(labelId))
            }
        } else {
            throw NullPointerException("Missing required view with ID: "
                + root.resources.getResourceName(iconId))
        }
    }
}
