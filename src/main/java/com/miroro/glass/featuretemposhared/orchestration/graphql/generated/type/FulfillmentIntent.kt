package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class FulfillmentIntent(val rawValue: String) {
  DELIVERY("DELIVERY"),
  DIGITAL("DIGITAL"),
  HOT_DELIVERY("HOT_DELIVERY"),
  INSTORE_PURCHASE("INSTORE_PURCHASE"),
  PICKUP("PICKUP"),
  SHIPPING("SHIPPING"),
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
     * Holds all seven schema values, including UNKNOWN. UNKNOWN__ is excluded because the server
     * never sends it.
     */
    val type = EnumType("FulfillmentIntent", listOf("DELIVERY", "DIGITAL", "HOT_DELIVERY", "INSTORE_PURCHASE", "PICKUP", "SHIPPING", "UNKNOWN"))

    fun knownValues(): Array<FulfillmentIntent> = arrayOf(DELIVERY, DIGITAL, HOT_DELIVERY, INSTORE_PURCHASE, PICKUP, SHIPPING, UNKNOWN)

    /**
     * Scans values() linearly. The string "UNKNOWN__" also matches itself, and any other unmatched
     * intent falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FulfillmentIntent = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
