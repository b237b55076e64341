/*
 * Holds one status-tracker entry as three nullable strings, with equality and hashing based on all
 * three values.
 */
package com.miroro.glass.tempo.shared.component.orderstatustracker.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class StatusTrackerConfig(
  @JvmField
  public val isCurrent: String? = null,
  @JvmField
  public val label: String? = null,
  @JvmField
  public val status: String? = null,
) {
  public override fun equals(other: Any?): Boolean = this === other || other is StatusTrackerConfig &&
      isCurrent == other.isCurrent &&
      label == other.label &&
      status == other.status

  /**
   * Combines field hashes as 31 times the running result plus the next hash, treating null as 0,
   * so equal objects hash equally.
   */
  public override fun hashCode(): Int {
    var result = isCurrent?.hashCode() ?: 0
    result = 31 * result + (label?.hashCode() ?: 0)
    result = 31 * result + (status?.hashCode() ?: 0)

    return result
  }

  public override fun toString(): String = "StatusTrackerConfig(isCurrent=$isCurrent, label=$label, status=$status)"
}
