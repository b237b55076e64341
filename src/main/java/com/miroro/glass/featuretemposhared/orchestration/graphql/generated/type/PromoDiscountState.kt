/*
 * Converts promo discount state strings into enum constants, keeping the schema's own UNKNOWN
 * value separate from the UNKNOWN__ fallback used for unrecognised input.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class PromoDiscountState(val rawValue: String) {
  CLIPPED("CLIPPED"),
  REDEEMED("REDEEMED"),
  UNCLIPPED("UNCLIPPED"),
  UNKNOWN("UNKNOWN"),
  UNLOCK("UNLOCK"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ appears neither here nor in knownValues; a caller reaches it through safeValueOf's
     * fallback or by naming it directly.
     */
    val type: EnumType = EnumType(
      name = "PromoDiscountState",
      values = listOf("CLIPPED",
        "REDEEMED",
        "UNCLIPPED",
        "UNKNOWN",
        "UNLOCK")
    )

    fun knownValues(): Array<PromoDiscountState> {
      return arrayOf(CLIPPED,
        REDEEMED,
        UNCLIPPED,
        UNKNOWN,
        UNLOCK,
        )
    }

    fun safeValueOf(rawValue: String): PromoDiscountState {
      return values().find {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
