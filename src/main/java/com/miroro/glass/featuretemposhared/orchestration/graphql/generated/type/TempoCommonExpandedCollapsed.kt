/*
 * Resolves raw expanded or collapsed state strings into enum constants, keeping the schema's own
 * UNKNOWN value apart from the UNKNOWN__ fallback.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TempoCommonExpandedCollapsed(val rawValue: String) {
  UNKNOWN("UNKNOWN"),
  collapsed("collapsed"),
  expanded("expanded"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "TempoCommonExpandedCollapsed",
          values = listOf("UNKNOWN", "collapsed", "expanded")
    )

    fun knownValues(): Array<TempoCommonExpandedCollapsed> = arrayOf(UNKNOWN, collapsed, expanded)

    /**
     * Scans all four constants for an exact match, so "Expanded" fails and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TempoCommonExpandedCollapsed = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
