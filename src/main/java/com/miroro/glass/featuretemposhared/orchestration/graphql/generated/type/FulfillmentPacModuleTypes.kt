package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Module types
 */
enum class FulfillmentPacModuleTypes(val rawValue: String) {
  DELIVERY_SLOT_PAC("DELIVERY_SLOT_PAC"),
  INTENT_AND_SLOT_PAC("INTENT_AND_SLOT_PAC"),
  INTENT_PAC("INTENT_PAC"),
  NO_PAC("NO_PAC"),
  PICKUP_CONFLICT_PAC("PICKUP_CONFLICT_PAC"),
  PICKUP_SLOT_PAC("PICKUP_SLOT_PAC"),
  UNKNOWN("UNKNOWN"),
  UNSCHEDULED_DELIVERY_PAC("UNSCHEDULED_DELIVERY_PAC"),
  UNSCHEDULED_PICKUP_PAC("UNSCHEDULED_PICKUP_PAC"),
  /**
   * An enum value that can be added in the future.
   *
   * Clients should consider their switch statements exhaustive, include a default
   * branch to handle this and other potential unknown cases.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The nine schema values in alphabetical order, so UNKNOWN sits between PICKUP_SLOT_PAC and
     * UNSCHEDULED_DELIVERY_PAC. Adding a value here also requires adding it to knownValues() and
     * to the enum entries.
     */
    val type = EnumType("FulfillmentPacModuleTypes", listOf("DELIVERY_SLOT_PAC", "INTENT_AND_SLOT_PAC", "INTENT_PAC", "NO_PAC", "PICKUP_CONFLICT_PAC", "PICKUP_SLOT_PAC", "UNKNOWN", "UNSCHEDULED_DELIVERY_PAC", "UNSCHEDULED_PICKUP_PAC"))

    fun knownValues(): Array<FulfillmentPacModuleTypes> = arrayOf(DELIVERY_SLOT_PAC,
        INTENT_AND_SLOT_PAC,
        INTENT_PAC,
        NO_PAC,
        PICKUP_CONFLICT_PAC,
        PICKUP_SLOT_PAC,
        UNKNOWN,
        UNSCHEDULED_DELIVERY_PAC,
        UNSCHEDULED_PICKUP_PAC)

    /**
     * A module type added to the schema later decodes as UNKNOWN__, not UNKNOWN. NO_PAC is an
     * ordinary value and is not a fallback.
     */
    fun safeValueOf(rawValue: String): FulfillmentPacModuleTypes = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
