package app.bindings.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miroro.android.seller.R

/** The views of layout/item_text_with_image.xml, as view binding gives them; the code builds it with named arguments. */
class TextWithImageItemBinding(
    root: ConstraintLayout,
    @JvmField val imageView: ImageView,
    @JvmField val textView: TextView,
) : ViewBinding {
    private val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TextWithImageItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TextWithImageItemBinding {
            val root = inflater.inflate(R.layout.item_text_with_image, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): TextWithImageItemBinding {
            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.duplicate_fulfillment_textview_3)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.duplicate_fulfillment_textview_3))
            val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.duplicate_fulfillment_textview_5)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.duplicate_fulfillment_textview_5))
            return TextWithImageItemBinding(rootView as ConstraintLayout, imageView, textView)
        }
    }
}
