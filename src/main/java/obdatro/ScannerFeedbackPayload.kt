/*
 * Pair of strings naming the scanner feedback page type and zone, defaulting to values read from
 * string resources.
 */
package obdatro

import app.styledtext.StringsHelper
import com.miroro.android.seller.R

/**
 * Omitted arguments trigger a StringsHelper lookup during construction, so each default instance
 * reads the resource strings at that moment.
 */
class ScannerFeedbackPayload constructor(
  val scannerFeedbackPageType: String = StringsHelper.getString(R.string.scanner_feedback_payload_scanner_feedback_page_type),
  val scannerFeedbackZone: String = StringsHelper.getString(R.string.scanner_feedback_payload_scanner_feedback_zone),
) {


  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is ScannerFeedbackPayload) return false
    if(scannerFeedbackPageType != (other.scannerFeedbackPageType)) return false
    if(this.scannerFeedbackZone != (other.scannerFeedbackZone)) return false
    return true
  }

  override fun hashCode(): Int {
    // Hash is pageType*31 + zone, covering the same two fields equals compares.
    return scannerFeedbackPageType.hashCode().times(31)
      .plus(this.scannerFeedbackZone.hashCode())
  }

  override fun toString(): String {
    // The printed label differs from the class name.
    val sb = StringBuilder().append("ElriTiaFeedbackPayload(scannerFeedbackPageType=")
      .append(this.scannerFeedbackPageType)
      .append(", scannerFeedbackZone=")
      .append(this.scannerFeedbackZone)
    sb.append(")")
    return sb.toString()
  }
}
