/*
 * Inflates item_text_with_end_image without attaching it to the parent and wraps its text view and
 * end image in a TextWithEndImageItemBinding. A missing view throws a NullPointerException that
 * names its resource.
 */
package app.ui.click2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.TextWithEndImageItemBinding
import kotlin.Function2

object TextWithEndImageItemViewCreator :
    Function2<LayoutInflater, ViewGroup, TextWithEndImageItemBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextWithEndImageItemBinding {
        val rootView = inflater.inflate(R.layout.item_text_with_end_image, parent, false)
        val textViewRes = R.id.duplicate_fulfillment_textview_8
        val imageViewRes = R.id.duplicate_fulfillment_textview_9
        val textView = rootView.findViewById<TextView>(textViewRes) ?: return throwMissingException(rootView, textViewRes)
        val imageView = rootView.findViewById<ImageView>(imageViewRes) ?: return throwMissingException(rootView, imageViewRes)
        // The root view serves as both root and clickTarget, so the whole row receives the click
        // that TextWithEndImageItemBinder attaches.
        return TextWithEndImageItemBinding(
            imageView = imageView,
            textView = textView,
            root = rootView as ConstraintLayout,
            clickTarget = rootView
        )
    }

    /**
     * It never returns, and its binding return type only lets it sit after ?: return.
     */
    private fun throwMissingException(rootView: View, missingId: Int): TextWithEndImageItemBinding =
        throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
        )
}
