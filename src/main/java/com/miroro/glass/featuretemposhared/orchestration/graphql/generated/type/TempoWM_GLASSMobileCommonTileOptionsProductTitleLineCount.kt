/*
 * Maps the raw title line-count strings "Three" and "Two" onto enum constants. The values are
 * words, not digits, so an input such as "2" falls back to UNKNOWN__.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount(val rawValue: String) {
  Three("Three"),
  Two("Two"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount",
          values = listOf("Three", "Two")
    )

    /**
     * Lists Three before Two, which matches the order in type.values rather than numeric order.
     */
    fun knownValues(): Array<TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount> =
        arrayOf(Three, Two)

    fun safeValueOf(rawValue: String): TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
