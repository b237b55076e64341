/*
 * Inflates the footnote layout detached from its parent and wraps the root and label in a
 * TextLayoutBinding. The divider must exist in the layout but is not kept in the binding.
 */
package app.seller.binding

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.TextLayoutBinding
import living.design.widget.Divider

object SellerItemErrorFootNoteInflater :
    (LayoutInflater, ViewGroup?) -> TextLayoutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): TextLayoutBinding {
        val rootView = inflater.inflate(R.layout.item_details_error_footnote_layout, parent, false)
        // A missing divider throws before the label is looked up, naming the divider's resource
        // id.
        val divider: Divider? = ViewBindings.findChildViewById<Divider>(rootView, R.id.divider)
        if (divider != null) {
            val label: TextView? = ViewBindings.findChildViewById<TextView>(rootView, R.id.label)
            if (label != null) {
                // The root is cast to LinearLayout, so a differently rooted layout throws
                // ClassCastException.
                return TextLayoutBinding(
                    rootView as LinearLayout,
                    label
                )
            }
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                R.id.label
            )}")
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
            R.id.divider
        )}")
    }

}
