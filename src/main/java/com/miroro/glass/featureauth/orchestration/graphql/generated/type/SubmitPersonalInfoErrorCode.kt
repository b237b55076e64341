/*
 * Turns raw error-code strings for submitting personal info into enum constants, and uses
 * UNKNOWN__ for any string the schema list lacks.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Possible error codes for submitting personal info.
 */
enum class SubmitPersonalInfoErrorCode(
  val rawValue: String
) {
  BAD_REQUEST("BAD_REQUEST"),
  INVALID_FIELDS("INVALID_FIELDS"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  UNKNOWN("UNKNOWN"),
  UNSUPPORTED_CLIENT("UNSUPPORTED_CLIENT"),
  UNSUPPORTED_COHORT("UNSUPPORTED_COHORT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list holds six names and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "SubmitPersonalInfoErrorCode",
      values = listOf("BAD_REQUEST", "INVALID_FIELDS", "SOMETHING_WENT_WRONG", "UNKNOWN",
          "UNSUPPORTED_CLIENT", "UNSUPPORTED_COHORT")
    )

    /**
     * Returns the same six constants as the schema list, without UNKNOWN__.
     */
    fun knownValues(): Array<SubmitPersonalInfoErrorCode> = arrayOf(
      BAD_REQUEST,
      INVALID_FIELDS,
      SOMETHING_WENT_WRONG,
      UNKNOWN,
      UNSUPPORTED_CLIENT,
      UNSUPPORTED_COHORT,
    )

    /**
     * Searches every constant in order. "INVALID_FIELDS" gives INVALID_FIELDS, and an unlisted
     * string such as "NEW_CODE" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SubmitPersonalInfoErrorCode =
        values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
