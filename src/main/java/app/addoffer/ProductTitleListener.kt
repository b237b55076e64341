/*
 * Sends the url as a launch event, then emits a store-view click with addOfferProduct's id, which
 * must be non-null.
 */
package app.addoffer

import app.state5.SellerLaunchUrlEvent
import seller.events.SellerEvent

internal class ProductTitleListener(private val vm: AddOfferViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        vm.deepLinkEvents.value = SellerLaunchUrlEvent(url)
        vm.stateLiveData.value = SellerEvent.ViewOnWalmartClick(vm.addOfferProduct!!.id)
    }
}
