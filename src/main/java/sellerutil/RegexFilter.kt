package sellerutil

import android.view.View
import app.seller.util.TextFormatUtils
import com.google.android.material.textfield.TextInputEditText

/**
 * Extension form of [TextFormatUtils.attachRegexFilter] for the filter screen's price fields: the
 * field takes the decimal input filter and tidies its text on leaving, and [onFocusGained] gets the
 * field each time it takes focus.
 */
fun TextInputEditText.setRegexFilter(onFocusGained: (View?) -> Unit) {
    TextFormatUtils.attachRegexFilter(this, onFocusGained)
}
