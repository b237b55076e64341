/*
 * Binds a SellerCarrier to a carrier row. A debounced click on the row root passes that carrier to
 * onCarrierSelected, and the text view's tag gets the carrier code.
 */
package app.seller.carrier

import app.bindings.ConstraintTextBindingAlt
import app.listeners.DebouncedClickUtils
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier
import ui.binding2.BindingViewHolder

class CarrierRowBinder(val onCarrierSelected: (SellerCarrier) -> Unit) :
    Function3<BindingViewHolder<SellerCarrier, ConstraintTextBindingAlt>, ConstraintTextBindingAlt, SellerCarrier, Unit> {
    override fun invoke(holder: BindingViewHolder<SellerCarrier, ConstraintTextBindingAlt>, vb: ConstraintTextBindingAlt, carrier: SellerCarrier) {
        DebouncedClickUtils.setDebouncedClickListener(vb.root, CarrierClickListener(onCarrierSelected, carrier))

        // Falls back to name only when boldedNorriMex is null.
        val searchQuery = carrier.boldedNorriMex ?: carrier.name
        val tv = vb.textView
        tv.text = searchQuery
        tv.tag = carrier.code
    }
}
