/*
 * Validates the decimal form field on each text change, showing the item's error unless the text
 * parses as a number above zero. It then forwards the text to ctaUserInputAction when it differs
 * from item.userInput.
 */
package app.seller.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.AddOfferFormBinding
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithInputDecimalItem

class DecimalTextWatcher(
    private val binding: AddOfferFormBinding,
    private val item: SellerFormTitleWithInputDecimalItem,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // no-op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text != null && text.isEmpty()) {
            setErrorIfNeeded(binding.decimalInput, item.errorMessage, true)
        } else {
            val valueStr = text.toString()
            // Only the null check on this result matters, since the value test re-parses the
            // string as a Double. For example, "2.5" passes, while "0", "-1" and "abc" all show
            // the error.
            val quantity = valueStr.toIntOrNull() ?: valueStr.toDoubleOrNull()
            if (quantity == null || !(valueStr.toDouble() > 0.0)) {
                setErrorIfNeeded(binding.decimalInput, item.errorMessage, true)
            } else {
                setErrorIfNeeded(binding.decimalInput, item.errorMessage, false)
            }
        }
        if (item.userInput != text) {
            item.ctaUserInputAction.invoke(text.toString())
        }
    }
}
