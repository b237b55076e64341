/*
 * Acts only when the product has an itemUrl; the link it opens through ProductTitleListener is a
 * fixed base joined with addOfferProduct's store link, and nothing opens if that link is null.
 */
package app.addoffer

import strings.AccessibilityStringHelper as MessageFormatter
import com.miroro.glass.seller.item.model.SellerAddItemProduct

internal class ProductUrlAction(private val vm: AddOfferViewModel, private val product: SellerAddItemProduct) : () -> Unit {
    override fun invoke() {
        product.itemUrl?.let {
            val mweb = ProductTitleListener(vm)
            val link = MessageFormatter.concat("https://www.store.example", vm.addOfferProduct!!.viewOnStoreLink)
            if(null != link) mweb(link)
        }
    }
}
