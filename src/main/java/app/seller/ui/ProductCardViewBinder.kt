/*
 * Inflates the product card layout and resolves its views into a SellerAddOfferProductCardBinding,
 * which ProductBinder then fills with title, image, price and link. Every looked-up id is
 * required. A missing view throws a NullPointerException naming its resource, and a view of the
 * wrong type throws ClassCastException at its cast.
 */
package app.seller.ui

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import living.design.widget.Button
import living.design.widget.Card

/**
 * Binds view to living.design.widget.Card:Product Card in seller add offer form.
 */
object ProductCardViewBinder : (LayoutInflater, ViewGroup) -> SellerAddOfferProductCardBinding {
    /**
     * The parent supplies layout parameters only; attachToRoot is false, so the caller attaches
     * the card.
     */
    public override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): SellerAddOfferProductCardBinding {
        val root = layoutInflater.inflate(R.layout.seller_add_offer_product_card, viewGroup, false)
        val image =
            ViewBindings.findChildViewById<View>(root, R.id.product_image) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.product_image))
        val title =
            ViewBindings.findChildViewById<View>(root, R.id.product_title) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.product_title))
        ViewBindings.findChildViewById<View>(root, R.id.product_subtitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.product_subtitle))
        val price =
            ViewBindings.findChildViewById<View>(root, R.id.product_price) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.product_price))
        // The link is looked up as the design library's Button, so the layout must use that widget
        // for this id.
        val link =
            ViewBindings.findChildViewById<View>(root, R.id.product_link) as Button?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.product_link))
        // The root is cast to Card, so the layout's top element must be that widget or this
        // throws.
        return SellerAddOfferProductCardBinding(
            rootView = root as Card,
            image = image,
            title = title,
            price = price,
            link = link,
        )
    }
}
