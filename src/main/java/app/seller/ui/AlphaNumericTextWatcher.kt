/*
 * Watches the alphanumeric form field. On each text change it shows the item's error when the text
 * is empty, and forwards the new text to the item's ctaUserInputAction when it differs from
 * item.userInput.
 */
package app.seller.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.AddOfferFormBinding
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithInputAlphaNumericItem

class AlphaNumericTextWatcher(
    private val binding: AddOfferFormBinding,
    private val item: SellerFormTitleWithInputAlphaNumericItem,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        //no-op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // A null sequence is treated as not empty, so it clears the error rather than showing it.
        if (s != null && s.isEmpty()) {
            setErrorIfNeeded(binding.alphaNumericInput, item.errorMessage, true)

        } else {
            setErrorIfNeeded(binding.alphaNumericInput, item.errorMessage, false)
        }

        if (item.userInput != s) {
            item.ctaUserInputAction.invoke(s.toString())
        }
    }
}
