package uiutil

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Locale

/**
 * Formats a national ID (body and check character, as NationalIdValidator checks it) while it is
 * typed: "12345678k" shows as "12.345.678-K", with the cursor kept at the end.
 */
class FormattingTextWatcher(private val editText: EditText) : TextWatcher {

    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting || s == null) {
            return
        }
        val formatted = format(s.toString())
        if (formatted == s.toString()) {
            return
        }
        isFormatting = true
        editText.setText(formatted)
        editText.setSelection(formatted.length)
        isFormatting = false
    }

    private fun format(text: String): String {
        val plain = text.uppercase(Locale.ROOT).replace(Regex("[ .,-]"), "")
        if (plain.length < 2) {
            return plain
        }
        val body = plain.substring(0, plain.length - 1)
        val check = plain.last()
        // Groups of three digits from the right, joined by dots.
        val grouped = body.reversed().chunked(3).joinToString(".").reversed()
        return "$grouped-$check"
    }
}
