package app.seller.util

import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Money amounts of the seller screens, such as item prices and payment totals.
 */
object AmountFormatter {

    /** [amount] as a dollar amount with two decimals, or the no-value text when it is no number. */
    @JvmStatic
    fun format(amount: String?): String {
        val value = amount?.toBigDecimalOrNull() ?: return StringsHelper.getString(R.string.text_format_fallback_res_id)
        return NumberFormat.getCurrencyInstance(Locale.US).format(value)
    }
}
