package accessibility.button

import accessibility.AccessibilityDelegateHelper
import android.view.View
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
        p1: BindingViewHolder<SellerAddItemProduct, ProductCardBinding>,
        p2: ProductCardBinding,
        p3: SellerAddItemProduct,
    ) {
        // A new listener replaces the previous one on each bind, so a recycled card reports clicks
        // for the item bound last.
        DebouncedClickUtils.setDebouncedClickListener(p2.card) { view -> onItemClick.invoke(p3, view) }
        val accessibilityDelegate = ButtonAccessibilityDelegate()
        // A fresh delegate is set on every bind rather than reused across rebinds.
        AccessibilityDelegateHelper.setDelegate(p2.card, accessibilityDelegate)
        val productName = p3.productName
        val gtin = p3.gtin
        val price = p3.usBuyBoxPrice
        val offers = p3.offers
        // A null name or GTIN becomes an empty string in the description, while the visible fields
        // below receive the raw values.
        p2.card.setContentDescription(
            StringsHelper.getFormatted(
                2131954189,
                "name" to (productName ?: ""),
                "gtin" to (gtin ?: ""),
                "price" to TextFormatUtils.formatSignedNumber(price, false),
                "offers" to offers.toString(),
            ),
        )
        p2.productName.setText(productName)
        val image = p3.image
        // With a null image the previous image is not cleared, so a recycled card may keep an
        // earlier item's image.
        if (image != null) {
            p2.productImage.load(image)
        }
        p2.productGtin.setText(TextVisibilityHelpers.format(gtin))
        p2.productPrice.setText(TextFormatUtils.formatSignedNumber(price, false))
        p2.productOffers.setText(offers.toString())
    }
}
