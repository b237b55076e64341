/*
 * Value holder for one search history record, compared, hashed and printed by all three fields.
 */
package history

import java.time.ZonedDateTime

/**
 * createdAt defaults to the time of construction, so two entries built with defaults compare equal
 * only if those timestamps match.
 */
class SearchHistoryEntry constructor(
  val historyId: Int = 0,
  val searchString: String = "",
  val createdAt: ZonedDateTime = ZonedDateTime.now(),
) {


  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is SearchHistoryEntry) return false
    if(historyId != (other.historyId)) return false
    if(this.searchString != (other.searchString)) return false
    if(createdAt != (other.createdAt)) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines hashes as (id*31 + text)*31 + time, so equal entries hash alike.
    return historyId.hashCode().times(0x1F)
      .plus(this.searchString.hashCode()).times(0x1F)
      .plus(this.createdAt.hashCode())
  }

  override fun toString(): String {
    val sb = StringBuilder().append("History(id=")
      .append(this.historyId)
      .append(", searchString=")
      .append(this.searchString)
      .append(", createdAt=")
      .append(this.createdAt)
    sb.append(")")
    return sb.toString()
  }
}
