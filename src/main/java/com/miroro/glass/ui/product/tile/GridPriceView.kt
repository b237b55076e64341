/*
 * Inflates the grid price tile layout and checks during construction that each expected child view
 * is present. The checked views range from availability and pickup through price, badges, promo
 * and membership entries to the compare button. The first view that is missing throws a
 * NullPointerException naming its resource. The view then exposes a FulfillmentBadgeViews binding
 * built on itself.
 */
package com.miroro.glass.ui.product.tile

import app.seller.holders.IconHolder
import app.fulfillment.badge.FulfillmentBadgeViews
import views.ViewLookup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.glass.ubs.badge.BadgeView

import living.design.widget.IconButton

class GridPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Wraps an IconHolder around this whole view rather than around any single child.
     */
    val binding: FulfillmentBadgeViews

    init {
        LayoutInflater.from(context).inflate(R.layout.grid_price_view, this)
        // Looks up a required child view; a missing one is a layout error.
        fun <T : View> requireChild(id: Int): T = ViewLookup.findChildViewById<T>(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Each lookup stops construction with that exception if the view is absent; the views it
        // finds are not stored here.
        requireChild<TextView>(R.id.availabilityTxt13)
        requireChild<ConstraintLayout>(R.id.availabilityLyt13)
        requireChild<TextView>(R.id.pickup13)
        requireChild<TextView>(R.id.pickupTxt13)
        requireChild<ImageView>(R.id.shipping13)
        requireChild<TextView>(R.id.shippingTxt13)
        requireChild<TextView>(R.id.price13)
        requireChild<TextView>(R.id.percentDiscount13)
        requireChild<TextView>(R.id.strike13)
        requireChild<TextView>(R.id.shippingPrice13)
        requireChild<TextView>(R.id.vendorPrice13)
        requireChild<TextView>(R.id.minimumPrice13)
        requireChild<TextView>(R.id.rating13)
        requireChild<BadgeView>(R.id.rollbackBadge13)
        requireChild<BadgeView>(R.id.primaryBadge13)
        requireChild<TextView>(R.id.label13)
        requireChild<ConstraintLayout>(R.id.priceLyt13)
        requireChild<Flow>(R.id.promoIcons13)
        requireChild<TextView>(R.id.promo_label13)
        requireChild<TextView>(R.id.footer13)
        requireChild<IconButton>(R.id.compareIcon13)
        requireChild<Flow>(R.id.membership_icon13)
        requireChild<TextView>(R.id.membership_price13)
        requireChild<TextView>(R.id.content_description_txt)
        requireChild<TextView>(R.id.promoPrice13)
        requireChild<BadgeView>(R.id.would_buy_again13)
        requireChild<YouSaveBadgeView>(R.id.youSaveBadge13)
        // This runs only after every lookup passes, so a constructed GridPriceView always holds
        // all the views checked above.
        binding = FulfillmentBadgeViews(IconHolder(this))
    }
}
