package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * An item with a detail text given as HTML, shown as styled text.
 */
interface HtmlItem {
    val detailTextHtml: String?

    fun getDetailHtml(): Spanned?

    /** The styled text of this HTML; no HTML gives no text. */
    fun String?.parseToSpannedText(): Spanned? =
        this?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}
