/*
 * Checks each edit of a price field as a positive number, stores the text and error flag on the
 * item, and emits a filter-query event only for valid input; the copy written back at the captured
 * index keeps both values.
 */
package app.addoffer

import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import seller.events.SellerEvent

internal class PriceInputListener(private val input: FormInputType.PriceInput
    , private val vm: AddOfferViewModel, private val index: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        val userInputValue = text.toIntOrNull() ?: text.toDoubleOrNull()
        val shouldRemoveInput = userInputValue == null || !(text.toDouble() > 0.0)
        if(shouldRemoveInput) {
            input.item.isError = true
            input.item.userInput = text
        } else {
            input.item.isError = false
            input.item.userInput = text
            vm.stateLiveData.value = SellerEvent.FilterQuery(text)
        }

        vm.formInputs.removeAt(index)
        vm.formInputs.add(index, FormInputType.PriceInput( input.item.copy()))
    }
}
