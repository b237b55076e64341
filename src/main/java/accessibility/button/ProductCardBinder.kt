/*
 * Binds one SellerAddItemProduct into a product card by wiring a click on the card, attaching a
 * button accessibility delegate and filling the name, image, GTIN, price and offer count views.
 * The same product fields feed both the visible text and one content description on the card, so
 * the card is announced as a single unit. The holder argument is not used.
 */
package accessibility.button

import accessibility.AccessibilityDelegateHelper
import android.view.View
import com.miroro.android.seller.R
import imageloader.load
import app.listeners.DebouncedClickUtils
import app.seller.util.TextFormatUtils
import app.seller.util.TextVisibilityHelpers
import app.styledtext.StringsHelper
import app.ui.binding.ProductCardBinding
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import ui.binding2.BindingViewHolder

class ProductCardBinder(
    val onItemClick: Function2<SellerAddItemProduct, View, Unit>,
) : Function3<BindingViewHolder<SellerAddItemProduct, ProductCardBinding>, ProductCardBinding, SellerAddItemProduct, Unit> {
    override fun invoke(
        holder: BindingViewHolder<SellerAddItemProduct, ProductCardBinding>,
        binding: ProductCardBinding,
        product: SellerAddItemProduct,
    ) {
        // The lambda captures the product from this bind, so a recycled card reports the item it
        // was last bound to, together with the clicked view.
        DebouncedClickUtils.setDebouncedClickListener(binding.card) { view -> onItemClick.invoke(product, view) }
        val accessibilityDelegate = ButtonAccessibilityDelegate()
        AccessibilityDelegateHelper.setDelegate(binding.card, accessibilityDelegate)
        val productName = product.productName
        val gtin = product.gtin
        val price = product.usBuyBoxPrice
        val offers = product.offers
        // A null name or GTIN becomes an empty string in the description, and the price uses the
        // same formatting call as the price view below.
        binding.card.setContentDescription(
            StringsHelper.getFormatted(
                R.string.product_card_content_description,
                "name" to (productName ?: ""),
                "gtin" to (gtin ?: ""),
                "price" to TextFormatUtils.formatSignedNumber(price, false),
                "offers" to offers.toString(),
            ),
        )
        binding.productName.setText(productName)
        val image = product.image
        // With no image, the image view is left as it is, so a recycled card may still show the
        // previous product's picture.
        if (image != null) {
            binding.productImage.load(image)
        }
        binding.productGtin.setText(TextVisibilityHelpers.format(gtin))
        binding.productPrice.setText(TextFormatUtils.formatSignedNumber(price, false))
        binding.productOffers.setText(offers.toString())
    }
}
