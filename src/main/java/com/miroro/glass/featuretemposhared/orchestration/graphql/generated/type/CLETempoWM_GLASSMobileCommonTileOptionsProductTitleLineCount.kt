package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount(val rawValue: String) {
  ONE("ONE"),
  THREE("THREE"),
  TWO("TWO"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be added in the future.
   *
   * Clients should consider their switch statements exhaustive, include a default
   * branch to handle this and other potential unknown cases.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Values follow alphabetical order, so THREE comes before TWO. Do not read the order as a line
     * count.
     */
    val type = EnumType("CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount", listOf("ONE", "THREE", "TWO", "UNKNOWN"))

    fun knownValues(): Array<CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount> = arrayOf(ONE, THREE, TWO, UNKNOWN)

    /**
     * A raw "4" or "FOUR" yields UNKNOWN__, not UNKNOWN. Callers need a branch for both.
     */
    fun safeValueOf(rawValue: String): CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
