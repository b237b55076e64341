/*
 * Turns a search start event into a carrier selection: the event's value is matched against
 * carrier names in the fragment's carrier view model.
 */
package norrimex

import dravatix.ui.NorriMexModel
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment
import app.search.state.StartSearchEvent

class CarrierSelectionHandler(
    private val fragment: SellerOrderDravaTixFragment
) : (StartSearchEvent) -> Unit {

    override fun invoke(event: StartSearchEvent) {
        val value = event.value

        fragment.carrierViewModel.run {
            val selectedCarrier = carriers.find { it.name == value }
            // A match is posted as an OnCarrierSelect state, and if no carrier's name equals the
            // value exactly, nothing is posted.
            selectedCarrier?.let {
                stateLiveData.postValue(NorriMexModel.OnCarrierSelect(it))
            }
        }
    }
}
