package app.seller.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemErrorBinding
import living.design.widget.Divider
import views.ViewFinder

object ItemDetailsBindingInflater :
    (LayoutInflater, ViewGroup?) -> ItemErrorBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemErrorBinding {
        // attachToRoot is false so the caller or RecyclerView decides where the view is attached.
        val rootView = inflater.inflate(R.layout.item_details_error_layout, parent, false)
        val divider: Divider? = ViewFinder.findView(R.id.divider, rootView)
        // Each required view is looked up in turn, and the first one missing throws an exception
        // naming its resource ID.
        if (divider != null) {
            val error: TextView? = ViewFinder.findView(R.id.error, rootView)
            if (error != null) {
                val errorTitle: TextView? = ViewFinder.findView(R.id.errorTitle, rootView)
                if (errorTitle != null) {
                    // The root cast assumes the layout's top element is a ConstraintLayout; any
                    // other root throws ClassCastException.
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
