/*
 * Fills the add-offer product card with the title, image, buy-box price and a product link. A
 * click on the link goes through a debounced SellerAddOfferClickListener for this product.
 */
package app.seller.ui


import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferProduct
import app.listeners.DebouncedClickUtils
import app.styledtext.StringsHelper
import app.seller.util.ImageLoaderUtils
import app.seller.util.TextFormatUtils
import ui.binding2.BindingViewHolder

object ProductBinder : (BindingViewHolder<SellerAddOfferProduct, SellerAddOfferProductCardBinding>, SellerAddOfferProductCardBinding, SellerAddOfferProduct) -> Unit {
    override fun invoke(
        holder: BindingViewHolder<SellerAddOfferProduct, SellerAddOfferProductCardBinding>,
        binding: SellerAddOfferProductCardBinding,
        data: SellerAddOfferProduct
    ) {
        binding.title.text = data.title
        ImageLoaderUtils.loadImageWhenLaidOut(
            binding.image,
            data.image
        )
        // The buy box price goes through formatSignedNumber without a prefix; the shown text is
        // its result.
        val priceText = TextFormatUtils.formatSignedNumber(
            data.usBuyBoxPrice,
            false
        )
        binding.price.text = priceText

        // The link text comes from a format resource whose named "weblink" argument is filled
        // here.
        var productLinkText =
            StringsHelper.getFormatted(R.string.gma_add_offer_product_link, "weblink" to "shop.example")
        binding.link.text = productLinkText
        // The listener is created on each bind with the current data, so a recycled card acts on
        // the product bound last.
        DebouncedClickUtils.setDebouncedClickListener(
            binding.link,
            SellerAddOfferClickListener(data)
        )
    }
}
