package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * enum TempoCommonBooleanString
 */
@Suppress("NAME_SHADOWING")
enum class TempoCommonBooleanString(
  val rawValue: String
) {
  /**
   * Constant names match the raw strings exactly, so the capitalised "False" and "True" are schema
   * values, not Kotlin booleans.
   */
  False("False"),
  True("True"),
  /**
   * Safe enum value used when the server adds a new enum value before this SDK is updated to teach about the new value
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this list because it is a client-side fallback, not a schema value.
     */
    val type: EnumType = EnumType("TempoCommonBooleanString", listOf("False", "True"))

    fun knownValues(): Array<TempoCommonBooleanString> = arrayOf(
      False,
      True,
    )

    /**
     * Safely parses a String into an enum value.
     * Returns UNKNOWN__ value if [rawValue] is not known by the schema version used by this SDK.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
