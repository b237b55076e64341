/*
 * Mirrors the three codes of the schema enum IdentityGetPhoneInfoErrorCode with their wire
 * strings, and adds UNKNOWN__ so that decoding an unlisted code cannot fail.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class IdentityGetPhoneInfoErrorCode(val rawValue: String) {
  AUTH_CID_SPID_MISSING("AUTH_CID_SPID_MISSING"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  /**
   * UNKNOWN is a schema value, unrelated to the fallback UNKNOWN__ below.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "IdentityGetPhoneInfoErrorCode",
          values = listOf(
          "AUTH_CID_SPID_MISSING",
          "SOMETHING_WENT_WRONG",
          "UNKNOWN"
          )
    )

    fun knownValues() = arrayOf(
      IdentityGetPhoneInfoErrorCode.AUTH_CID_SPID_MISSING,
      IdentityGetPhoneInfoErrorCode.SOMETHING_WENT_WRONG,
      IdentityGetPhoneInfoErrorCode.UNKNOWN
    )

    fun safeValueOf(rawValue: String): IdentityGetPhoneInfoErrorCode {
      // Matches rawValue exactly, so "SOMETHING_WENT_WRONG" finds its constant and anything else
      // gives UNKNOWN__.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
