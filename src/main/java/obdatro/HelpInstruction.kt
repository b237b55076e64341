/*
 * Value holder for one help entry's title, description and icon resource id, with equality over
 * all three fields.
 */
package obdatro

class HelpInstruction(
  val title: String,
  val description: String,
  val iconRes: Int,
) {


  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is HelpInstruction) return false
    if(title != (other.title)) return false
    if(description != (other.description)) return false
    if(iconRes != (other.iconRes)) return false
    return true
  }

  override fun hashCode(): Int {
    // Hash is (title*31 + description)*31 + iconRes hash, where an Int's hash is its own value.
    return title.hashCode().times(31)
      .plus(description.hashCode()).times(31)
      .plus(iconRes.hashCode())

  }

  override fun toString(): String {
    val sb = StringBuilder().append("HelpInstruction(title=")
      .append(this.title).append(", description=")
      .append(this.description).append(", iconRes=")
      .append(iconRes)
    sb.append(")")
    return sb.toString()
  }

}
