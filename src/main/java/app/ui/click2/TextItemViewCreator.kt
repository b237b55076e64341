/*
 * Inflates item_text without attaching it to the parent and wraps the root and its single text
 * view in a ConstraintTextBinding for TextItemBinder. A missing text view raises a
 * NullPointerException that names the resource ID. A root that is not a ConstraintLayout fails the
 * cast.
 */
package app.ui.click2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.ConstraintTextBinding
import kotlin.Function2

object TextItemViewCreator :
    Function2<LayoutInflater, ViewGroup, ConstraintTextBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ConstraintTextBinding {
        val rootView = inflater.inflate(R.layout.item_text, parent, false)
        val textRes = R.id.duplicate_fulfillment_textview_8
        val text = rootView.findViewById<TextView>(textRes) ?: return throwMissingException(rootView, textRes)
        return ConstraintTextBinding(
            rootView as ConstraintLayout,
            text
        )
    }

    /**
     * Its type is the binding only so it can follow ?: return, and it always throws.
     */
    private fun throwMissingException(rootView: View, missingId: Int): ConstraintTextBinding =
        throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
        )
}
