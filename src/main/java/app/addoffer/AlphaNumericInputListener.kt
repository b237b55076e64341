package app.addoffer

import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import seller.events.SellerEvent

internal class AlphaNumericInputListener(private val input: FormInputType.AlphaNumericInput
    , private val vm: AddOfferViewModel, private val index: Int) : (String) -> Unit {
    /**
     * An empty string marks the field as an error. Any non-empty text clears the error and
     * publishes a search query.
     */
    override fun invoke(text: String) {
        if(text.length > 0) {
            input.item.isError = false
            input.item.userInput = text
            vm.stateLiveData.value = SellerEvent.SearchQuery(text)
        } else {
            input.item.isError = true
            input.item.userInput = text
        }

        // The list entry at the captured index is replaced with a copy that keeps the error flag
        // set above.
        vm.formInputs.removeAt(index)
        vm.formInputs.add(index, FormInputType.AlphaNumericInput( input.item.copy()))
    }
}
