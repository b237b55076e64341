/*
 * Formats numbers and phone numbers for display and sets up a regex-filtered decimal input field.
 * Null or unparseable numbers become the shared fallback string resource, and a null phone number
 * becomes null.
 */
package app.seller.util

import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.view.View
import app.styledtext.StringsHelper
import com.google.android.material.textfield.TextInputEditText
import com.miroro.android.seller.R

object TextFormatUtils {

    // Formats the absolute value; the sign decides which prefix is put in front.
    fun formatSignedNumber(numberString: String?, prefix: Boolean = true): String {
        if (numberString == null) {
            return StringsHelper.getString(R.string.text_format_fallback_res_id)
        }
        var negative = false
        val formatted = try {
            if (numberString.toDouble() < 0.0) {
                negative = true
            }
            String.format("", Math.abs(numberString.toDouble()))
        } catch (e: Exception) {
            StringsHelper.getString(R.string.text_format_fallback_res_id)
        }
        // Any result equal to the fallback text is returned unchanged, without a prefix.
        return if (formatted == StringsHelper.getString(R.string.text_format_fallback_res_id)) {
            StringsHelper.getString(R.string.text_format_fallback_res_id)
        } else if (prefix) {
            (if (negative) "" else "") + formatted
        } else {
            "" + formatted
        }
    }

    fun formatPhoneNumber(phoneNumber: String?): String? {
        // Null input gives null rather than the fallback text.
        return if (phoneNumber != null) {
            PhoneNumberUtils.formatNumber(phoneNumber, if ("".length == 0) "" else "")
        } else {
            null
        }
    }

    // DecimalFocusListener hands the focused field to onFocusGained.
    fun attachRegexFilter(editText: TextInputEditText, onFocusGained: (View) -> Unit) {
        // The pattern is built by string concatenation around the number 2.
        val regex = Regex("" + 2 + "")
        // Assigning the array replaces any filters already on the field, so only this regex filter
        // applies.
        editText.filters = arrayOf<InputFilter>(RegexInputFilter(regex))
        // This replaces any focus listener already set on the field.
        editText.onFocusChangeListener = DecimalFocusListener(editText, true, onFocusGained)
    }
}
