/*
 * Binds one PartnerInfo row by showing its display name and wiring a debounced click on the row's
 * root layout that hands the row's model to the selection callback given at construction.
 */
package partner.search

import ui.binding2.BindingViewHolder
import app.binding3.SellerItemBinding
import app.listeners.DebouncedClickUtils
import com.miroro.glass.seller.auth.ui.partnersearch.model.PartnerInfo

class PartnerItemBinder(
    private val onPartnerSelected: (PartnerInfo) -> Unit,
) : Function3<BindingViewHolder<PartnerInfo, SellerItemBinding>, SellerItemBinding, PartnerInfo, Unit> {
    override fun invoke(binder: BindingViewHolder<PartnerInfo, SellerItemBinding>, item: SellerItemBinding, model: PartnerInfo) {
        // The listener captures this call's model, so a click reports the item most recently
        // bound.
        val clickListener = PartnerClickListener(onPartnerSelected, model)
        DebouncedClickUtils.setDebouncedClickListener(item.rootLayout, clickListener)
        item.labelView.text = model.displayName
    }
}
