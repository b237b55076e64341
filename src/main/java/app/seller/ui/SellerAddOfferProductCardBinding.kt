package app.seller.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import living.design.widget.Button
import living.design.widget.Card

/**
 * The views of layout/seller_add_offer_product_card: the product card at the top of the add-offer form
 * (image, title, price and the product page link). ProductCardViewBinder builds it.
 */
class SellerAddOfferProductCardBinding(
    val rootView: Card,
    val image: ImageView,
    val title: TextView,
    val price: TextView,
    val link: Button,
) : ViewBinding {
    override fun getRoot(): Card = rootView
}
