/*
 * Builds a PopupMenuActionItemBinding in the same way: it inflates the popup row layout
 * unattached, then looks up the divider, icon and label children in that order. Each lookup runs
 * only in the previous one's success branch. So the first missing view is the one named in the
 * NullPointerException, and the views after it are never searched.
 */
package menuactions.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.PopupMenuActionItemBinding
import views.ViewFinder as ViewLookup

internal object PopupMenuActionBindingFactory {
    val FACTORY: (LayoutInflater, ViewGroup) -> PopupMenuActionItemBinding = { inflater, parent ->
        val root = inflater.inflate(R.layout.popup_menu_action_item, parent, false)
        val dividerId = R.id.divider
        val divider: View? = ViewLookup.findChildViewById(dividerId, root)
        if (divider != null) {
            val iconId = R.id.icon
            val icon: ImageView? = ViewLookup.findChildViewById(iconId, root) as ImageView?
            if (icon != null) {
                val labelId = R.id.label
                val label: TextView? = ViewLookup.findChildViewById(labelId, root) as TextView?
                if (label != null) {
                    // The binding holds the root, cast to ConstraintLayout, plus the three found
                    // views. The divider is kept as a plain View because no subtype is checked for
                    // it, while the icon and label are cast to ImageView and TextView.
                    PopupMenuActionItemBinding(
                        root as ConstraintLayout, divider, icon, label
                    )
                } else {
                    throw NullPointerException("Missing required view with ID: "
                        + root.resources.getResourceName(labelId))
                }
            } else {
                throw NullPointerException("Missing required view with ID: "
                    + root.resources.getResourceName(iconId))
            }
        } else {
            throw NullPointerException("Missing required view with ID: "
                + root.resources.getResourceName(dividerId))
        }
    }
}
