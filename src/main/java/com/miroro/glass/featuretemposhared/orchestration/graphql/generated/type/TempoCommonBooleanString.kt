/*
 * Converts the string-typed booleans "False" and "True" into enum constants, falling back to
 * UNKNOWN__.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TempoCommonBooleanString(val rawValue: String) {
  False("False"),
  True("True"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "TempoCommonBooleanString",
          values = listOf("False", "True")
    )

    fun knownValues(): Array<TempoCommonBooleanString> = arrayOf(False, True)

    /**
     * Matching is exact and case-sensitive, so "false" or "TRUE" resolves to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TempoCommonBooleanString = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
