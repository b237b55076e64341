/*
 * Maps the schema enum's raw strings to Kotlin constants, with UNKNOWN__ taking any raw string
 * outside the seven listed values.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType(
  val rawValue: String,
) {
  EMAIL("EMAIL"),
  FIRST_NAME("FIRST_NAME"),
  LAST_NAME("LAST_NAME"),
  NONE("NONE"),
  PASSWORD("PASSWORD"),
  PHONE_NUMBER("PHONE_NUMBER"),
  SECOND_LAST_NAME("SECOND_LAST_NAME"),
  /**
   * Fallback returned by safeValueOf for raw values not known to this client.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists only the seven known names, leaving out UNKNOWN__, which matches
     * what knownValues returns.
     */
    val type: EnumType =
        EnumType("TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType", listOf("EMAIL",
            "FIRST_NAME", "LAST_NAME", "NONE", "PASSWORD", "PHONE_NUMBER", "SECOND_LAST_NAME"))

    /**
     * Returns a new array of the seven real constants, without UNKNOWN__, so callers can enumerate
     * the actual values.
     */
    fun knownValues() = arrayOf(
      EMAIL,
      FIRST_NAME,
      LAST_NAME,
      NONE,
      PASSWORD,
      PHONE_NUMBER,
      SECOND_LAST_NAME,
    )

    /**
     * Uses an exact, case-sensitive match on rawValue: "EMAIL" gives EMAIL, but "email" gives
     * UNKNOWN__; unlike valueOf, it never throws.
     */
    fun safeValueOf(rawValue: String) =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
