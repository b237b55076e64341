package app.seller.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.AddOfferFormBinding
import living.design.widget.Card
import living.design.widget.textfield.TextField
import views.ViewFinder

/**
 * Binds view to [AddOfferFormBinding].
 */
object AddOfferFormViewBinder : (LayoutInflater, ViewGroup) -> AddOfferFormBinding {
    public override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): AddOfferFormBinding {
        // attachToRoot is false so the caller decides when the view joins the parent; the parent
        // still supplies layout params.
        val root = layoutInflater.inflate(R.layout.seller_add_offer_form, viewGroup, false)
        // Checked only to fail fast when the layout lacks the product card; the view is not kept
        // in the binding.
        ViewFinder.requireViewById(R.id.body_product_card, root) as Card?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.body_product_card))
        // Each required view throws with its resource name, so a layout mismatch fails at
        // inflation rather than later on first use.
        val alphaNumericInput =
            ViewFinder.requireViewById(R.id.alpha_numeric_input, root) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alpha_numeric_input))
        val numeric =
            ViewFinder.requireViewById(R.id.numeric_input, root) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.numeric_input))
        val price =
            ViewFinder.requireViewById(R.id.price_input, root) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.price_input))
        val select =
            ViewFinder.requireViewById(R.id.select_input, root) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.select_input))
        val text =
            ViewFinder.requireViewById(R.id.static_text_input, root) as TextField?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.static_text_input))
        // Presence check only: the call-to-action text view is required but not exposed by the
        // binding.
        ViewFinder.requireViewById(R.id.cta_name, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cta_name))
        val footerSupportText =
            ViewFinder.requireViewById(R.id.footer_support_text, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.footer_support_text))
        // The cast assumes the layout's root element is a LinearLayout; any other root throws
        // ClassCastException.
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
