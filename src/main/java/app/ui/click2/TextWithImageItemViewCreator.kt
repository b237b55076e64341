/*
 * Inflates item_text_with_image without attaching it to the parent and wraps its root, image view
 * and title view in a TextWithImageItemBinding for TextWithImageItemBinder. All three views that
 * are looked up must exist, or creation stops with a NullPointerException naming the ID. Only the
 * image and the textViewRes view go into the binding.
 */
package app.ui.click2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.TextWithImageItemBinding
import kotlin.Function2

object TextWithImageItemViewCreator :
    Function2<LayoutInflater, ViewGroup, TextWithImageItemBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextWithImageItemBinding {
        val rootView = inflater.inflate(R.layout.item_text_with_image, parent, false)
        val imageViewRes = R.id.duplicate_fulfillment_textview_3
        val sellerCommonDetailsTextViewRes = R.id.duplicate_fulfillment_textview_4
        val textViewRes = R.id.duplicate_fulfillment_textview_5
        val imageView = rootView.findViewById<ImageView>(imageViewRes)
            ?: return throwMissingException(rootView, imageViewRes)
        val sellerCommonDetailsTextView = rootView.findViewById<TextView>(sellerCommonDetailsTextViewRes)
            ?: return throwMissingException(rootView, sellerCommonDetailsTextViewRes)
        val textView = rootView.findViewById<TextView>(textViewRes) ?: return throwMissingException(
            rootView,
            textViewRes
        )
        // The cast needs the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return TextWithImageItemBinding(
            root = rootView as ConstraintLayout,
            imageView = imageView,
            textView = textView
        )
    }

    /**
     * It always throws, and returning the binding type lets it follow ?: return.
     */
    private fun throwMissingException(rootView: View, missingId: Int): TextWithImageItemBinding =
        throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
        )
}
