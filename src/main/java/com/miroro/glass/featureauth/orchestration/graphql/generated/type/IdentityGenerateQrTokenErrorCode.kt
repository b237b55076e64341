/*
 * Mirrors the four codes of the schema enum IdentityGenerateQrTokenErrorCode, each keeping its
 * exact wire string in rawValue, and falls back to UNKNOWN__ for anything else.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class IdentityGenerateQrTokenErrorCode(val rawValue: String) {
  BAD_REQUEST("BAD_REQUEST"),
  ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * Holds the same four names as knownValues, in the same order, so a schema change must update
     * both lists and the constants.
     */
    val type: EnumType = EnumType(
          name = "IdentityGenerateQrTokenErrorCode",
          values = listOf(
          "BAD_REQUEST",
          "ERROR_UNAUTHORIZED_CLIENT",
          "SOMETHING_WENT_WRONG",
          "UNKNOWN"
          )
    )

    fun knownValues() = arrayOf(
      IdentityGenerateQrTokenErrorCode.BAD_REQUEST,
      IdentityGenerateQrTokenErrorCode.ERROR_UNAUTHORIZED_CLIENT,
      IdentityGenerateQrTokenErrorCode.SOMETHING_WENT_WRONG,
      IdentityGenerateQrTokenErrorCode.UNKNOWN
    )

    fun safeValueOf(rawValue: String): IdentityGenerateQrTokenErrorCode {
      // The match is case-sensitive, so "bad_request" returns UNKNOWN__.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
