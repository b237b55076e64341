/*
 * Maps the GraphQL enum ReturnTypeEnum onto Kotlin constants, each carrying its schema string, and
 * turns unrecognised strings into UNKNOWN__ instead of throwing.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class ReturnTypeEnum(val rawValue: String) {
  WFS("WFS"),

  RAAS("RAAS"),

  WFS_GLOBAL("WFS_GLOBAL"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ReturnTypeEnum",
      values = listOf("WFS", "RAAS", "WFS_GLOBAL"),
    )

    /**
     * Leaves out UNKNOWN__, matching the schema value list above.
     */
    fun knownValues(): Array<ReturnTypeEnum> = arrayOf(
      WFS,
      RAAS,
      WFS_GLOBAL
    )

    /**
     * Exact, case-sensitive match, so "wfs" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
