/*
 * Models the schema's WidgetType enum. safeValueOf maps a server string to a constant and returns
 * UNKNOWN__ when no rawValue matches.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class WidgetType(
  val rawValue: String,
) {
  PINNED(
    rawValue = "PINNED",
  ),
  LARGE(
    rawValue = "LARGE",
  ),
  SMALL(
    rawValue = "SMALL",
  ),
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  ),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "WidgetType",
      values = listOf("PINNED", "LARGE", "SMALL")
    )

    fun knownValues(): Array<WidgetType> {
      return arrayOf(PINNED, LARGE, SMALL)
    }

    fun safeValueOf(rawValue: String): WidgetType {
      // Matching is exact: "SMALL" gives SMALL, while "small" or "MEDIUM" gives UNKNOWN__.
      return values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
