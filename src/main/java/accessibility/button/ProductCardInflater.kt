/*
 * Inflates the product card layout and checks that each required child view is present before
 * building a ProductCardBinding. The checks run in a fixed nested order, and id is updated before
 * each lookup, so a failure names the first missing child. Only six of the found views go into the
 * binding. The others are looked up by raw numeric ID and only need to exist.
 */
package accessibility.button

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProductCardBinding
import com.miroro.android.seller.R
import living.design.widget.Card
import views.ViewLookup

object ProductCardInflater : Function2<LayoutInflater, ViewGroup?, ProductCardBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): ProductCardBinding {
        // attachToRoot is false, so the returned view is the card root itself rather than the
        // parent. The parent only supplies layout params.
        val view = inflater.inflate(R.layout.product_card, parent, false)
        // Every required child is checked in turn; the ID of the first missing one is reported.
        var id = 2131364349
        // Only the presence of this view is checked; the found view is discarded.
        if (ViewLookup.findChildViewById(2131364349, view) as ConstraintLayout? != null) {
            id = R.id.product_image
            val productImage = ViewLookup.findChildViewById(R.id.product_image, view) as ImageView?
            if (productImage != null) {
                id = R.id.product_name
                val productName = ViewLookup.findChildViewById(R.id.product_name, view) as TextView?
                if (productName != null) {
                    id = R.id.product_gtin
                    val productGtin = ViewLookup.findChildViewById(R.id.product_gtin, view) as TextView?
                    if (productGtin != null) {
                        id = 2131364504
                        if (ViewLookup.findChildViewById(2131364504, view) as TextView? != null) {
                            id = 2131364661
                            if (ViewLookup.findChildViewById(2131364661, view) as TextView? != null) {
                                id = R.id.product_offers
                                val productOffers = ViewLookup.findChildViewById(R.id.product_offers, view) as TextView?
                                if (productOffers != null) {
                                    id = 2131364886
                                    if (ViewLookup.findChildViewById(2131364886, view) as TextView? != null) {
                                        id = R.id.product_price
                                        val productPrice = ViewLookup.findChildViewById(R.id.product_price, view) as TextView?
                                        if (productPrice != null) {
                                            // The root view of the layout must be a Card, or this
                                            // cast throws.
                                            return ProductCardBinding(view as Card, productImage, productName, productGtin, productOffers, productPrice)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID assigned before a lookup came back null. For example, if
        // product_name is absent, id equals R.id.product_name, and that resource name goes into
        // the exception message.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
