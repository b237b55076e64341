/*
 * Maps reward state strings to enum constants. safeValueOf and knownValues follow the same
 * declaration order, and any unmatched string becomes UNKNOWN__.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class RewardState(val rawValue: String) {
  APPLIED("APPLIED"),
  AVAILABLE("AVAILABLE"),
  CLIPPED("CLIPPED"),
  UNCLIPPED("UNCLIPPED"),
  UNKNOWN("UNKNOWN"),
  UNLOCK("UNLOCK"),
  UNLOCK_WITH_W_PLUS("UNLOCK_WITH_W_PLUS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Declares the seven wire values in the same order as the constants and leaves out the
     * UNKNOWN__ fallback.
     */
    val type: EnumType = EnumType(
      name = "RewardState",
      values = listOf("APPLIED",
        "AVAILABLE",
        "CLIPPED",
        "UNCLIPPED",
        "UNKNOWN",
        "UNLOCK",
        "UNLOCK_WITH_W_PLUS")
    )

    fun knownValues(): Array<RewardState> {
      return arrayOf(APPLIED,
        AVAILABLE,
        CLIPPED,
        UNCLIPPED,
        UNKNOWN,
        UNLOCK,
        UNLOCK_WITH_W_PLUS,
        )
    }

    /**
     * Runs a linear search over all eight constants, so "UNLOCK_WITH_W_PLUS" matches exactly,
     * whereas the same text with a trailing space returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RewardState {
      return values().find {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
