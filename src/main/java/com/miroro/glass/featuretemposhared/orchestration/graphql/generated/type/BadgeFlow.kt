package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Badge flow type
 */
enum class BadgeFlow(val rawValue: String) {
  HORIZONTAL("HORIZONTAL"),
  UNKNOWN("UNKNOWN"),
  VERTICAL("VERTICAL"),
  /**
   * An enum value that can be added in the future.
   *
   * Clients should consider their switch statements exhaustive, include a default
   * branch to handle this and other potential unknown cases.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Same value list as knownValues(). UNKNOWN__ is left out because it is a client-only
     * fallback.
     */
    val type = EnumType("BadgeFlow", listOf("HORIZONTAL", "UNKNOWN", "VERTICAL"))

    fun knownValues(): Array<BadgeFlow> = arrayOf(HORIZONTAL, UNKNOWN, VERTICAL)

    /**
     * Unmatched strings, including lowercase ones, map to UNKNOWN__. The schema's own UNKNOWN only
     * comes back for the exact string "UNKNOWN".
     */
    fun safeValueOf(rawValue: String): BadgeFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
