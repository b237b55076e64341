/*
 * Keeps the price field in a fixed two-decimal form. After each edit it drops the dot, reads the
 * digits as cents and writes back the formatted amount. It then flags a zero amount as an error,
 * both visually and through the field's accessibility delegate, and forwards the formatted text to
 * ctaUserInputAction.
 */
package app.seller.ui

import accessibility.AccessibilityDelegateHelper
import app.seller.analytics.InputErrorDelegate
import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.AddOfferFormBinding
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithInputPriceItem
import auth.ui.handlers.EmailFormatter
import living.design.widget.textfield.TextField
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PriceTextWatcher(
    private val field: TextField,
    private val item: SellerFormTitleWithInputPriceItem,
    private val binding: AddOfferFormBinding,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        var s = editable.toString()
        if (s.contains(".")) {
            s = s.replace(".", "")
        }
        // Digits are read as cents. Typing 4 after "1.23" gives "1.234", then 1234, then "12.34".
        // Empty text, other characters, or a number past the Long range give 0 and "0.00".
        val number: Long = s.toLongOrNull() ?: 0L
        val formattedText = DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US))
            .format(number / 100.toDouble())
        // Detached around setText so this rewrite does not re-enter afterTextChanged.
        field.editText.removeTextChangedListener(this)
        field.editText.setText(formattedText)
        field.editText.addTextChangedListener(this)
        field.editText.setSelection(formattedText.length)
        val hasError = formattedText.toDoubleOrNull() == 0.0
        val errorMessage = if (hasError) item.errorMessage else ""

        AccessibilityDelegateHelper.setDelegate(
            binding.priceInput,
            InputErrorDelegate(
                errorMessage,
                EmailFormatter.format(binding.priceInput)
            )
        )

        if (hasError) {
            setErrorIfNeeded(binding.priceInput, item.errorMessage, true)
        } else {
            setErrorIfNeeded(binding.priceInput, item.errorMessage, false)
        }
        item.ctaUserInputAction.invoke(formattedText)
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }
}
