package app.bindings.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import living.design.widget.Button
import androidx.viewbinding.ViewBindings
import com.miroro.android.seller.R

/** The views of layout/item_action.xml, as view binding gives them; the code builds it with named arguments. */
class ActionItemBinding(
    root: ConstraintLayout,
    @JvmField val imageView: ImageView,
    @JvmField val textView: TextView,
    @JvmField val button: Button,
) : ViewBinding {
    private val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActionItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActionItemBinding {
            val root = inflater.inflate(R.layout.item_action, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActionItemBinding {
            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.duplicate_fulfillment_product_header_db_image_view)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.duplicate_fulfillment_product_header_db_image_view))
            val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.duplicate_fulfillment_product_header_title_view)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.duplicate_fulfillment_product_header_title_view))
            val button = ViewBindings.findChildViewById<Button>(rootView, R.id.duplicate_fulfillment_textview_2)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.duplicate_fulfillment_textview_2))
            return ActionItemBinding(rootView as ConstraintLayout, imageView, textView, button)
        }
    }
}
