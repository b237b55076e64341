/*
 * Inflates the item_card layout without attaching it to the parent. It then looks up each required
 * child view in a fixed order and builds an ItemCardBinding from them. The first missing view
 * stops the lookup and raises a NullPointerException that names that view's resource.
 */
package seller.item.click

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ItemCardBinding
import glass.platform.design.components.WcpTag
import living.design.widget.Card

object ItemCardInflater : Function2<LayoutInflater,ViewGroup?,ItemCardBinding>{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): ItemCardBinding {
        val rootView = inflater.inflate(R.layout.item_card, parent, false)
        // id of the view currently looked up; reported when it is missing
        var missingId = R.id.cardContainer
        // The labelled run block lets any failed lookup leave through return@lookup while
        // missingId still holds the failing id. Only a lookup where every view is found reaches
        // the return inside.
        run lookup@{
            // cardContainer, zeroInStock, priceContainer and skuTextView are only checked for
            // presence. They are not passed to the binding.
            ViewBindings.findChildViewById<View>(rootView, R.id.cardContainer) as ConstraintLayout? ?: return@lookup
            missingId = R.id.productImage
            val productImage = ViewBindings.findChildViewById<View>(rootView, R.id.productImage) as ImageView? ?: return@lookup
            missingId = R.id.productName
            val productName = ViewBindings.findChildViewById<View>(rootView, R.id.productName) as TextView? ?: return@lookup
            missingId = R.id.inStock
            val inStock = ViewBindings.findChildViewById<View>(rootView, R.id.inStock) as TextView? ?: return@lookup
            missingId = R.id.zeroInStock
            ViewBindings.findChildViewById<View>(rootView, R.id.zeroInStock) as TextView? ?: return@lookup
            missingId = R.id.productPrice
            val productPrice = ViewBindings.findChildViewById<View>(rootView, R.id.productPrice) as TextView? ?: return@lookup
            missingId = R.id.priceContainer
            ViewBindings.findChildViewById<View>(rootView, R.id.priceContainer) as ConstraintLayout? ?: return@lookup
            missingId = R.id.dot
            val dot = ViewBindings.findChildViewById<View>(rootView, R.id.dot) as TextView? ?: return@lookup
            missingId = R.id.availableValue
            val availableValue = ViewBindings.findChildViewById<View>(rootView, R.id.availableValue) as TextView? ?: return@lookup
            missingId = R.id.skuTextView
            ViewBindings.findChildViewById<View>(rootView, R.id.skuTextView) as TextView? ?: return@lookup
            missingId = R.id.skuValue
            val skuValue = ViewBindings.findChildViewById<View>(rootView, R.id.skuValue) as TextView? ?: return@lookup
            missingId = R.id.statusTag
            val statusTag = ViewBindings.findChildViewById<View>(rootView, R.id.statusTag) as WcpTag? ?: return@lookup
            // The root view must be a Card; any other root type throws ClassCastException here.
            return ItemCardBinding(rootView as Card,
                productImage,
                productName,
                inStock,
                productPrice,
                dot,
                availableValue,
                skuValue,
                statusTag)
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
