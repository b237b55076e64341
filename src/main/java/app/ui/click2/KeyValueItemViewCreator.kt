/*
 * Inflates item_action without attaching it to the parent and wraps its image, title and button
 * views in an ActionItemBinding, which ActionItemBinder fills. Each view is looked up by ID. A
 * missing view stops creation with a NullPointerException that names the resource, so the layout
 * and these IDs must stay in step.
 */
package app.ui.click2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.ActionItemBinding
import kotlin.Function2
import living.design.widget.Button

object KeyValueItemViewCreator :
    Function2<LayoutInflater, ViewGroup, ActionItemBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ActionItemBinding {
        val rootView = inflater.inflate(R.layout.item_action, parent, false)
        val sellerCommonDetailsImageViewRes = R.id.duplicate_fulfillment_product_header_db_image_view
        val previewProviderRes = R.id.duplicate_fulfillment_product_header_title_view
        val buttonRes = R.id.duplicate_fulfillment_textview_2
        val sellerCommonDetailsImageView = rootView.findViewById<ImageView>(sellerCommonDetailsImageViewRes)
            ?: return throwMissingException(rootView, sellerCommonDetailsImageViewRes)
        val previewProviderView = rootView.findViewById<TextView>(previewProviderRes)
            ?: return throwMissingException(rootView, previewProviderRes)
        val button = rootView.findViewById<Button>(buttonRes) ?: return throwMissingException(
            rootView,
            buttonRes
        )
        // The cast throws ClassCastException unless the root of item_action is a ConstraintLayout.
        return ActionItemBinding(
            root = rootView as ConstraintLayout,
            imageView = sellerCommonDetailsImageView,
            textView = previewProviderView,
            button = button,
        )
    }

    /**
     * Its return type is the binding only so it can follow ?: return, and it never returns.
     * getResourceName puts the full package:type/entry name into the message.
     */
    private fun throwMissingException(rootView: View, missingId: Int): ActionItemBinding =
        throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
        )
}
