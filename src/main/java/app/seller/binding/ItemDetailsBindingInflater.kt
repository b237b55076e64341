/*
 * Inflates the item error layout detached from its parent and wraps its root, divider, error text
 * and title views in an ItemErrorBinding. Each required child is looked up in turn, and the first
 * one missing aborts with a NullPointerException naming its resource id.
 */
package app.seller.binding

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemErrorBinding
import living.design.widget.Divider

object ItemDetailsBindingInflater :
    (LayoutInflater, ViewGroup?) -> ItemErrorBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemErrorBinding {
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // view itself.
        val rootView = inflater.inflate(R.layout.item_details_error_layout, parent, false)
        // Lookups run divider, then error, then errorTitle; each later view is only searched for
        // once the earlier ones were found.
        val divider: Divider? = ViewBindings.findChildViewById<Divider>(rootView, R.id.divider)
        if (divider != null) {
            val error: TextView? = ViewBindings.findChildViewById<TextView>(rootView, R.id.error)
            if (error != null) {
                val errorTitle: TextView? = ViewBindings.findChildViewById<TextView>(rootView, R.id.errorTitle)
                if (errorTitle != null) {
                    // The root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    return ItemErrorBinding(
                        rootView as ConstraintLayout,
                        divider,
                        error,
                        errorTitle
                    )
                }
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.errorTitle
                )}")
            }
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                R.id.error
            )}")
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
            R.id.divider
        )}")
    }

}
