/*
 * Maps the GraphQL enum NodeType to constants carrying their schema strings. A companion adds a
 * schema descriptor, a known-value list and a lookup that falls back to UNKNOWN__.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * NodeType to define type of node (store, marketplace, pickup location)
 *
 */
enum class NodeType(val rawValue: String) {
  ALL("ALL"),
  EXXON("EXXON"),
  FUELSTATION("FUELSTATION"),
  MARKETPLACE("MARKETPLACE"),
  MOBIL("MOBIL"),
  MURPHY("MURPHY"),
  PICKUPLOCATION("PICKUPLOCATION"),
  PICKUP_POPUP("PICKUP_POPUP"),
  PICKUP_SPOKE("PICKUP_SPOKE"),
  SAMS("SAMS"),
  SAMSCLUB("SAMSCLUB"),
  STORE("STORE"),
  /**
   * UNKNOWN is a real schema value, separate from UNKNOWN__: knownValues() includes it and
   * safeValueOf("UNKNOWN") returns it.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "NodeType",
      values = listOf(
        "ALL",
        "EXXON",
        "FUELSTATION",
        "MARKETPLACE",
        "MOBIL",
        "MURPHY",
        "PICKUPLOCATION",
        "PICKUP_POPUP",
        "PICKUP_SPOKE",
        "SAMS",
        "SAMSCLUB",
        "STORE",
        "UNKNOWN"
      )
    )

    fun knownValues(): Array<NodeType> = arrayOf(
        ALL,
        EXXON,
        FUELSTATION,
        MARKETPLACE,
        MOBIL,
        MURPHY,
        PICKUPLOCATION,
        PICKUP_POPUP,
        PICKUP_SPOKE,
        SAMS,
        SAMSCLUB,
        STORE,
        UNKNOWN,
        )

    /**
     * Exact match over values(): "SAMS" and "SAMSCLUB" map to different constants, and "Store"
     * gives UNKNOWN__ because case matters.
     */
    fun safeValueOf(rawValue: String): NodeType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
