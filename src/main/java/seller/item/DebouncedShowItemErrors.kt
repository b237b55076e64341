/*
 * Runs the item errors sheet through the fragment's debouncedShowError throttle, creating a fresh
 * ShowItemErrorsAction for the given item on each call.
 */
package seller.item

import com.miroro.glass.seller.item.model.SellerItem
import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment

class DebouncedShowItemErrors(private val fragment: SellerItemDetailFragment, private val item: SellerItem) : Function0<Unit> {
    override fun invoke() {
        fragment.debouncedShowError.throttle(ShowItemErrorsAction(fragment, item))
    }
}
