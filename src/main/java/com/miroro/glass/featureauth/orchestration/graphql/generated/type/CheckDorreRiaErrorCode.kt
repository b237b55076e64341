/*
 * Maps raw error code strings to CheckDorreRiaErrorCode constants; safeValueOf never throws and
 * returns UNKNOWN__ for unmatched input.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class CheckDorreRiaErrorCode(val rawValue: String) {
  BAD_REQUEST("BAD_REQUEST"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  UNKNOWN("UNKNOWN"),
  UNSUPPORTED_CLIENT("UNSUPPORTED_CLIENT"),
  UNSUPPORTED_COHORT("UNSUPPORTED_COHORT"),
  /**
   * Absent from type's value list and from knownValues; safeValueOf returns it when no raw value
   * matches.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "CheckDorreRiaErrorCode",
        values = listOf("BAD_REQUEST", "SOMETHING_WENT_WRONG", "UNKNOWN", "UNSUPPORTED_CLIENT", "UNSUPPORTED_COHORT")
    )

    fun knownValues(): Array<CheckDorreRiaErrorCode> = arrayOf(
        BAD_REQUEST,
        SOMETHING_WENT_WRONG,
        UNKNOWN,
        UNSUPPORTED_CLIENT,
        UNSUPPORTED_COHORT
    )

    /**
     * Scans all six constants in order, so "SOMETHING_WENT_WRONG" returns that constant while
     * "TIMEOUT" or "bad_request" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CheckDorreRiaErrorCode {
      for (__candidate in values()) {
        if (__candidate.rawValue == rawValue) return __candidate
      }
      return UNKNOWN__
    }
  }
}
