package orderdetails.bindings

import android.text.Editable
import android.text.TextWatcher
import app.bindings.CarrierFormBinding
import app.styledtext.StringsHelper
import com.google.android.material.textfield.TextInputEditText
import forms.format

/**
 * Watches one of the two tracking fields; the field is told apart by comparing editText against
 * each field's own editText.
 */
class CarrierTextWatcher(
    private val binding: CarrierFormBinding,
    private val editText: TextInputEditText,
    private val onTextChange: (String, String) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Both values are read on every change so the callback always gets the current pair,
        // whichever field changed.
        val trackingNo: String = binding.trackingNoField.format()
        val trackingUrl: String = binding.trackingUrlField.format()
        val cursor = editText.selectionEnd

        if (editText == binding.trackingNoField.editText) {
            // Validate Tracking No field when text is changed,
            // tracking no should not be empty
            binding.trackingNoField.error =
                if (trackingNo.isBlank()) {
                    StringsHelper.getString(R.string.seller_order_carrier_no_tracking_no_field)
                } else {
                    null
                }

            // Keeps the cursor where it was after the error is set; an empty text is skipped.
            editText.text?.let {
                if (it.isNotEmpty())
                    editText.setSelection(cursor.coerceIn(0, it.length))
            }
        }

        if (editText == binding.trackingUrlField.editText) {
            // Validate Tracking Url field when text is changed,
            // tracking url should not be empty
            binding.trackingUrlField.error =
                if (trackingUrl.isBlank()) {
                    StringsHelper.getString(R.string.seller_order_carrier_no_tracking_url_field)
                } else {
                    null
                }

            editText.text?.let {
                if (it.isNotEmpty())
                    editText.setSelection(cursor.coerceIn(0, it.length))
            }
        }

        // Called after validation even when a field is blank, so the listener still sees the empty
        // value.
        onTextChange.invoke(trackingNo, trackingUrl)
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
