package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miroro.android.seller.R

/** The views of layout/seller_add_offer_form.xml, as view binding gives them; the code builds it with named arguments. */
class AddOfferFormBinding(
    rootView: LinearLayout,
    @JvmField val alphaNumericInput: EditText,
    @JvmField val decimalInput: EditText,
    @JvmField val priceInput: EditText,
    @JvmField val selectInput: EditText,
    @JvmField val staticTextInput: EditText,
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
            val alphaNumericInput = ViewBindings.findChildViewById<EditText>(rootView, R.id.alpha_numeric_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.alpha_numeric_input))
            val decimalInput = ViewBindings.findChildViewById<EditText>(rootView, R.id.decimal_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.decimal_input))
            val priceInput = ViewBindings.findChildViewById<EditText>(rootView, R.id.price_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.price_input))
            val selectInput = ViewBindings.findChildViewById<EditText>(rootView, R.id.select_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.select_input))
            val staticTextInput = ViewBindings.findChildViewById<EditText>(rootView, R.id.static_text_input)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.static_text_input))
            val footerText = ViewBindings.findChildViewById<TextView>(rootView, R.id.footer_text)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.footer_text))
            return AddOfferFormBinding(rootView as LinearLayout, alphaNumericInput, decimalInput, priceInput, selectInput, staticTextInput, footerText)
        }
    }
}
