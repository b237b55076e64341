/*
 * Maps the schema's BadgeFlow enum to Kotlin. The schema type lists three values, and UNKNOWN__
 * exists only on the client as a fallback.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class BadgeFlow(rawValue: String) {
  HORIZONTAL("HORIZONTAL"),
  UNKNOWN("UNKNOWN"),
  VERTICAL("VERTICAL"),
  UNKNOWN__("UNKNOWN__");

  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    val type: EnumType = EnumType(
      name = "BadgeFlow",
      values = listOf("HORIZONTAL",
                  "UNKNOWN",
                  "VERTICAL")
    )

    fun knownValues(): Array<BadgeFlow> = arrayOf(HORIZONTAL,UNKNOWN,VERTICAL)

    /**
     * Scans every constant, UNKNOWN__ included, for an exact, case-sensitive rawValue match. For
     * example, "horizontal" or "DIAGONAL" both return UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): BadgeFlow {
      for (value in values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return UNKNOWN__
    }
  }
}
