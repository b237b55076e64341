/*
 * Pairs a list of search history entries with a source key, with equality, hash and text built
 * from both.
 */
package history

class SellerHistoryCenter constructor(
  val history: List<SearchHistoryEntry>,
  val sourceKey: String,
) {


  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is SellerHistoryCenter) return false
    // List equality compares elements in order, applying SearchHistoryEntry.equals to each pair.
    if(this.history != (other.history)) return false
    if(sourceKey != (other.sourceKey)) return false
    return true
  }

  override fun hashCode(): Int {
    return history.hashCode().times(0x1F).plus(sourceKey.hashCode())
  }

  override fun toString(): String {
    val sb = StringBuilder().append("SellerHistoryCenter(history=")
      .append(history)
      .append(", sourceKey=")
      .append(sourceKey)
    sb.append(")")
    return sb.toString()
  }
}
