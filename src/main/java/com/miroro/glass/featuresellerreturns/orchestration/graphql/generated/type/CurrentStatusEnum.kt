/*
 * Models the status values a return can have; any raw string that matches none of the listed
 * values maps to UNKNOWN__.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class CurrentStatusEnum(val rawValue: String) {
  INITIATED("INITIATED"),
  IN_TRANSIT("IN_TRANSIT"),
  DELIVERED_AT_RC("DELIVERED_AT_RC"),
  INVOICED("INVOICED"),
  CANCELLED("CANCELLED"),
  RECEIVED("RECEIVED"),
  ACTION_NEEDED("ACTION_NEEDED"),
  COMPLETED("COMPLETED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the eight schema names and leaves out UNKNOWN__, as knownValues also does.
     */
    val type: EnumType = EnumType("CurrentStatusEnum", listOf(
      "INITIATED",
      "IN_TRANSIT",
      "DELIVERED_AT_RC",
      "INVOICED",
      "CANCELLED",
      "RECEIVED",
      "ACTION_NEEDED",
      "COMPLETED")
    )

    fun knownValues(): Array<CurrentStatusEnum> {
      return arrayOf(
        INITIATED,
        IN_TRANSIT,
        DELIVERED_AT_RC,
        INVOICED,
        CANCELLED,
        RECEIVED,
        ACTION_NEEDED,
        COMPLETED)
    }

    /**
     * Compares rawValue exactly and is case-sensitive, so "completed" gives UNKNOWN__ instead of
     * the exception that valueOf throws.
     */
    fun safeValueOf(rawValue: String): CurrentStatusEnum = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
