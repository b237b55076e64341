/*
 * Maps the GraphQL enum NodeAccessType to Kotlin constants, each carrying its exact schema string
 * as rawValue. The companion exposes a schema descriptor, the list of known constants, and a
 * lookup from a raw string to a constant that falls back to UNKNOWN__ rather than throwing.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * EnumType representing node access types
 *
 */
enum class NodeAccessType(val rawValue: String) {
  ACC("ACC"),
  ACC_INGROUND("ACC_INGROUND"),
  BAKERY_PICKUP("BAKERY_PICKUP"),
  DELIVERY_ADDRESS("DELIVERY_ADDRESS"),
  DELIVERY_IN_HOME("DELIVERY_IN_HOME"),
  DELIVERY_SPECIAL_EVENT("DELIVERY_SPECIAL_EVENT"),
  FUEL_STATIONS("FUEL_STATIONS"),
  IN_HOME_DELIVERY_ADDRESS("IN_HOME_DELIVERY_ADDRESS"),
  PHARMACY_IMMUNIZATION("PHARMACY_IMMUNIZATION"),
  PICKUP_BAKERY("PICKUP_BAKERY"),
  PICKUP_CURBSIDE("PICKUP_CURBSIDE"),
  PICKUP_INSTORE("PICKUP_INSTORE"),
  PICKUP_INSTORE_SE("PICKUP_INSTORE_SE"),
  PICKUP_POPUP("PICKUP_POPUP"),
  PICKUP_SPECIAL_EVENT("PICKUP_SPECIAL_EVENT"),
  PICKUP_SPOKE("PICKUP_SPOKE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists every rawValue except UNKNOWN__, in the same order as the constants above, so adding a
     * constant means adding its string here too.
     */
    val type: EnumType = EnumType(
      name = "NodeAccessType",
      values = listOf(
        "ACC",
        "ACC_INGROUND",
        "BAKERY_PICKUP",
        "DELIVERY_ADDRESS",
        "DELIVERY_IN_HOME",
        "DELIVERY_SPECIAL_EVENT",
        "FUEL_STATIONS",
        "IN_HOME_DELIVERY_ADDRESS",
        "PHARMACY_IMMUNIZATION",
        "PICKUP_BAKERY",
        "PICKUP_CURBSIDE",
        "PICKUP_INSTORE",
        "PICKUP_INSTORE_SE",
        "PICKUP_POPUP",
        "PICKUP_SPECIAL_EVENT",
        "PICKUP_SPOKE"
      )
    )

    /**
     * Returns a new array on each call, holding all constants except the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<NodeAccessType> = arrayOf(
        ACC,
        ACC_INGROUND,
        BAKERY_PICKUP,
        DELIVERY_ADDRESS,
        DELIVERY_IN_HOME,
        DELIVERY_SPECIAL_EVENT,
        FUEL_STATIONS,
        IN_HOME_DELIVERY_ADDRESS,
        PHARMACY_IMMUNIZATION,
        PICKUP_BAKERY,
        PICKUP_CURBSIDE,
        PICKUP_INSTORE,
        PICKUP_INSTORE_SE,
        PICKUP_POPUP,
        PICKUP_SPECIAL_EVENT,
        PICKUP_SPOKE,
        )

    /**
     * Linear search over values() with an exact, case-sensitive match: "PICKUP_CURBSIDE" gives
     * PICKUP_CURBSIDE, while "pickup_curbside" or any string not listed gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NodeAccessType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
