/*
 * Renders carrier picker states on the fragment. A NorriMexList state builds a fresh adapter,
 * fills it with the carriers, underlines the footer link and, for a non-empty query, schedules a
 * screen-reader announcement. An OnCarrierSelect state may start a search with the carrier's name,
 * returns the carrier as a fragment result and dismisses the bottom sheet.
 */
package norrimex

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.ui.lists.ListCombinerKt.combine
import ui.binding2.BindingDelegate
import app.bottomsheet.BottomSheetUtils
import app.seller.carrier.CarrierContextLambda
import app.seller.carrier.CarrierRowBinder
import app.seller.carrier.CarrierRowInflater
import dravatix.ui.NorriMexModel
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment
import kotlinx.coroutines.launch
import app.search.state.StartSearchEvent
import app.styledtext.StringsHelper as Strings

class CarrierStateHandler(
    private val fragment: SellerOrderDravaTixFragment
) : Function1<NorriMexModel, Unit> {

    override fun invoke(model: NorriMexModel) {
        when (model) {
            is NorriMexModel.NorriMexList -> {
                val carriers = model.carriers
                val onSelection = model.onSelect

                val rightSlotSection = CarrierRowBinder(onSelection)
                // A new adapter is built for each list state, so the row binder always holds the
                // selection callback of the latest model.
                fragment.carrierAdapter = combine(
                    BindingDelegate(
                        SellerCarrier::class.java,
                        CarrierRowInflater,
                        rightSlotSection,
                        CarrierContextLambda
                    )
                )
                fragment.binding.carrierList.adapter = fragment.carrierAdapter
                fragment.carrierAdapter.setItems(carriers)
                fragment.binding.resultsContainer.visibility = View.VISIBLE
                fragment.binding.otherCarrierText.visibility = View.VISIBLE
                val otherCarrierTitle = Strings.getString(com.miroro.glass.seller.orders.R.string.sellerOrders_id_otherCarrier_txt)
                val spannableString = SpannableString(otherCarrierTitle)

                // The underline applies only if the resource text contains this exact phrase, and
                // otherwise the text stays plain; for example, "Choose Other carrier" gets
                // characters 7 to 20 underlined.
                val startIndex = otherCarrierTitle.indexOf("Other carrier")
                if (startIndex != -1) {
                    val endIndex = startIndex + "Other carrier".length
                    spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                fragment.binding.otherCarrierText.text=spannableString

                //  accessibility announcement
                val searchCount = carriers.size
                // A null or empty query skips the announcement, and the count is taken before
                // launching so it reflects this model's carriers.
                model.query?.takeIf { it.isNotEmpty() }?.let { query ->
                    fragment.lifecycleScope.launch {
                        fragment.announceSearchResults(searchCount, query)
                    }
                }
                // This overrides the earlier VISIBLE: an empty list hides the container while the
                // footer text stays shown.
                fragment.binding.resultsContainer.visibility = if (carriers.isEmpty())
                    View.GONE else View.VISIBLE
            }

            is NorriMexModel.OnCarrierSelect -> {
                fragment.updateSelectionState(false)
                val selectedCarrier = model.carrier

                // The name is matched exactly, so choosing "Other carrier" returns the result
                // without starting a search.
                val isOtherSelected = selectedCarrier.name == "Other carrier"

                if (!isOtherSelected) {
                    fragment.searchViewModel.startSearchEvent.postValue(StartSearchEvent(selectedCarrier.name.toString()))
                }

                // Listeners on the "SellerCarrierResult" key read the carrier under
                // "SellerSelectedCarrierResult", and the result is set before the sheet is
                // dismissed.
                val bundle = Bundle()
                bundle.putParcelable("SellerSelectedCarrierResult", selectedCarrier)
                fragment.setFragmentResult(
                    "SellerCarrierResult",
                    bundle
                )
                BottomSheetUtils.dismissBottomSheet(fragment)
            }
        }
    }
}
