package obdatro

import app.styledtext.StringsHelper

class ScannerFeedbackPayload constructor(
  val scannerFeedbackPageType: String = StringsHelper.getString(2131952466),
  val scannerFeedbackZone: String = StringsHelper.getString(2131952468),
) {


  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is ScannerFeedbackPayload) return false
    if(scannerFeedbackPageType != (other.scannerFeedbackPageType)) return false
    if(this.scannerFeedbackZone != (other.scannerFeedbackZone)) return false
    return true
  }

  /**
   * Combines both fields with multiplier 31, matching the two fields compared in equals.
   */
  override fun hashCode(): Int {
    return scannerFeedbackPageType.hashCode().times(31)
      .plus(this.scannerFeedbackZone.hashCode())
  }

  override fun toString(): String {
    // The printed name differs from the class name, so log searches must use this prefix.
    val sb = StringBuilder().append("ElriTiaFeedbackPayload(scannerFeedbackPageType=")
      .append(this.scannerFeedbackPageType)
      .append(", scannerFeedbackZone=")
      .append(this.scannerFeedbackZone)
    sb.append(")")
    return sb.toString()
  }
}
