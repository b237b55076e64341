/*
 * Builds label, price and count display strings from string resources, and creates the enter-email
 * navigation action.
 */
package app.auth.otp2

import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import strings.AccessibilityStringHelper as StringConcat
import java.math.BigDecimal
import kotlin.text.Regex

class TextFormatter {
    fun labelText(): String {
        return arrayOf(StringsHelper.getString(R.string.text_formatter_text_3), "").filterNotNull().joinToString(", ").trim()
    }

    /**
     * BigDecimal equals also compares scale. So 0 takes the formatted branch with an empty
     * productName, while 0.00 takes the second branch.
     */
    fun priceText(decimal: BigDecimal): String {
        return if (decimal == BigDecimal.ZERO) StringsHelper.getFormatted(R.string.text_formatter_text, "productName" to "")
        else arrayOf(StringsHelper.getString(R.string.text_formatter_text_4), "").filterNotNull().joinToString(", ").trim()
    }

    fun countFormatText(): String {
        // The count placeholder is filled with an empty string first. Escaping then turns a lone %
        // as in 50% into 50%% and leaves %% unchanged, before concat adds the "%s " prefix.
        val s = StringsHelper.getFormatted(R.string.text_formatter_text_2, "count" to "")
        // Escapes lone '%' characters so the text can be used as a format string
        return StringConcat.concat("%s ", Regex("(?<!%)%(?!%)").replace(s, "%%"))
    }

    companion object {
        @JvmField
        var storedValue: Long = 0

        /**
         * Passes email, title, subtitle and buttonLabel into a LoginToEnterEmailAction, with its
         * other three constructor slots set to null. The title, subtitle and label default to
         * null.
         */
        @JvmStatic
        fun createPage(email: String?, title: String? = null, subtitle: String? = null, buttonLabel: String? = null): LoginToEnterEmailAction {
            return LoginToEnterEmailAction(email, null, title, subtitle, buttonLabel, null, null)
        }
    }
}
