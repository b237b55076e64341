/*
 * Inflates the add-offer form layout and resolves its child views into an AddOfferFormBinding, the
 * view set that FormInputsBinder fills. Each lookup goes by resource id. A missing view throws a
 * NullPointerException naming that id's resource name, so a layout lacking any of the eight ids
 * fails here at inflation rather than later during binding.
 */
package app.seller.ui

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.AddOfferFormBinding
import living.design.widget.Card
import living.design.widget.textfield.TextField

/**
 * Binds view to [AddOfferFormBinding].
 */
object AddOfferFormViewBinder : (LayoutInflater, ViewGroup) -> AddOfferFormBinding {
    /**
     * The parent is used only for layout parameters, since attachToRoot is false; the caller must
     * attach the returned root itself.
     */
    public override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): AddOfferFormBinding {
        val root = layoutInflater.inflate(R.layout.seller_add_offer_form, viewGroup, false)
        // Casting a null lookup to Card? yields null and reaches the throw, while a view of some
        // other type throws ClassCastException at the cast instead.
        ViewBindings.findChildViewById<View>(root, R.id.body_product_card) as Card?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.body_product_card))
        val alphaNumericInput =
            ViewBindings.findChildViewById<View>(root, R.id.alpha_numeric_input) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alpha_numeric_input))
        // Stored as decimalInput in the binding; this numeric_input view is the field that
        // DecimalTextWatcher validates.
        val numeric =
            ViewBindings.findChildViewById<View>(root, R.id.numeric_input) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.numeric_input))
        val price =
            ViewBindings.findChildViewById<View>(root, R.id.price_input) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.price_input))
        val select =
            ViewBindings.findChildViewById<View>(root, R.id.select_input) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.select_input))
        val text =
            ViewBindings.findChildViewById<View>(root, R.id.static_text_input) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.static_text_input))
        ViewBindings.findChildViewById<View>(root, R.id.cta_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cta_name))
        val footerSupportText =
            ViewBindings.findChildViewById<View>(root, R.id.footer_support_text) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.footer_support_text))
        // The root is cast without a check, so the layout's top element must be a LinearLayout or
        // this throws ClassCastException.
        return AddOfferFormBinding(
            rootView = root as LinearLayout,
            alphaNumericInput = alphaNumericInput,
            decimalInput = numeric,
            priceInput = price,
            selectInput = select,
            staticTextInput = text,
            footerText = footerSupportText,
        )
    }
}
