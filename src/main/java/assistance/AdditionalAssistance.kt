package assistance

import android.text.Spanned
import app.html.HtmlSource

/**
 * Additional assistance that a banner offers in a bottom sheet, with the sheet's body parsed from
 * its HTML.
 */
interface AdditionalAssistance : HtmlSource {
    val htmlBody: Spanned?
}
