package app.addoffer

import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import seller.events.SellerEvent

internal class DecimalInputListener(private val input: FormInputType.DecimalInput, private val vm: AddOfferViewModel
    , private val index: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        val userInputValue = p1.toIntOrNull() ?: p1.toDoubleOrNull()
        val shouldRemoveInput = userInputValue == null || !(p1.toDouble() > 0.0)
        if(shouldRemoveInput) {
            input.item.isError = true
            input.item.userInput = p1
        } else {
            input.item.isError = false
            input.item.userInput = p1
            vm.stateLiveData.value = SellerEvent.ReplyText(p1)
        }

        // The stored copy carries the same error flag as the original
        // item.
        vm.formInputs.removeAt(index)
        vm.formInputs.add(index, FormInputType.DecimalInput( input.item.copy()))
    }
}
