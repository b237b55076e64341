/*
 * Mirrors the five codes of the schema enum IdentityGenerateTokenErrorCode, each carrying its wire
 * string in rawValue, plus UNKNOWN__ for strings outside the schema.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class IdentityGenerateTokenErrorCode(val rawValue: String) {
  BAD_REQUEST("BAD_REQUEST"),
  ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
  INVALID_TOKEN("INVALID_TOKEN"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "IdentityGenerateTokenErrorCode",
          values = listOf(
          "BAD_REQUEST",
          "ERROR_UNAUTHORIZED_CLIENT",
          "INVALID_TOKEN",
          "SOMETHING_WENT_WRONG",
          "UNKNOWN"
          )
    )

    /**
     * Holds every constant except UNKNOWN__, so callers can enumerate just the schema's five
     * codes.
     */
    fun knownValues() = arrayOf(
      IdentityGenerateTokenErrorCode.BAD_REQUEST,
      IdentityGenerateTokenErrorCode.ERROR_UNAUTHORIZED_CLIENT,
      IdentityGenerateTokenErrorCode.INVALID_TOKEN,
      IdentityGenerateTokenErrorCode.SOMETHING_WENT_WRONG,
      IdentityGenerateTokenErrorCode.UNKNOWN
    )

    fun safeValueOf(rawValue: String): IdentityGenerateTokenErrorCode {
      // "INVALID_TOKEN" returns INVALID_TOKEN, while an unlisted string returns UNKNOWN__ rather
      // than throwing as valueOf would.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
