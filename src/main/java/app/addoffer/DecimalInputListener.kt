/*
 * Checks each edit of a decimal form field as a positive number, stores the text and error flag on
 * the field's item, and emits a reply-text event only when the input is valid.
 */
package app.addoffer

import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import seller.events.SellerEvent

internal class DecimalInputListener(private val input: FormInputType.DecimalInput, private val vm: AddOfferViewModel
    , private val index: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        val userInputValue = text.toIntOrNull() ?: text.toDoubleOrNull()
        val shouldRemoveInput = userInputValue == null || !(text.toDouble() > 0.0)
        if(shouldRemoveInput) {
            input.item.isError = true
            input.item.userInput = text
        } else {
            input.item.isError = false
            input.item.userInput = text
            vm.stateLiveData.value = SellerEvent.ReplyText(text)
        }

        // The stored copy carries the same error flag as the original
        // item.
        vm.formInputs.removeAt(index)
        vm.formInputs.add(index, FormInputType.DecimalInput( input.item.copy()))
    }
}
