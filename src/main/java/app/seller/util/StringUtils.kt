package app.seller.util

import app.styledtext.StringsHelper
import com.miroro.android.seller.R

/**
 * Text for the seller screens' fields: a missing value shows the app's no-value text.
 */
class StringUtils {
    companion object {
        /**
         * [value], or the no-value text when it is null or blank; longer than a positive
         * [maxLength] it is cut there, with an ellipsis when [ellipsize] is set.
         */
        @JvmStatic
        @JvmOverloads
        fun formatText(value: String? = null, maxLength: Int = 0, ellipsize: Boolean = true): String {
            if (value.isNullOrBlank()) {
                return StringsHelper.getString(R.string.text_format_fallback_res_id)
            }
            if (maxLength <= 0 || value.length <= maxLength) {
                return value
            }
            return if (ellipsize) value.take(maxLength) + "\u2026" else value.take(maxLength)
        }

        /** [value], or an empty string when it is null. */
        @JvmStatic
        @JvmOverloads
        fun safeString(value: String? = null): String = value ?: ""
    }
}
