package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miroro.android.seller.R
import living.design.widget.textfield.TextField

/** The views of layout/seller_add_offer_form.xml that AddOfferFormViewBinder finds; it builds this with named arguments. */
class AddOfferFormBinding(
    rootView: LinearLayout,
    @JvmField val alphaNumericInput: TextField,
    @JvmField val decimalInput: TextField,
    @JvmField val priceInput: TextField,
    @JvmField val selectInput: TextField,
    @JvmField val staticTextInput: TextField,
    @JvmField val footerText: TextView,
) : ViewBinding {
    private val rootView: LinearLayout = rootView

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AddOfferFormBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddOfferFormBinding {
            val root = inflater.inflate(R.layout.seller_add_offer_form, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): AddOfferFormBinding {
            val alphaNumericInput = ViewBindings.findChildViewById<TextField>(rootView, R.id.alpha_numeric_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.alpha_numeric_input))
            val decimalInput = ViewBindings.findChildViewById<TextField>(rootView, R.id.numeric_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.numeric_input))
            val priceInput = ViewBindings.findChildViewById<TextField>(rootView, R.id.price_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.price_input))
            val selectInput = ViewBindings.findChildViewById<TextField>(rootView, R.id.select_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.select_input))
            val staticTextInput = ViewBindings.findChildViewById<TextField>(rootView, R.id.static_text_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.static_text_input))
            val footerText = ViewBindings.findChildViewById<TextView>(rootView, R.id.footer_support_text)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.footer_support_text))
            return AddOfferFormBinding(rootView as LinearLayout, alphaNumericInput, decimalInput, priceInput, selectInput, staticTextInput, footerText)
        }
    }
}
