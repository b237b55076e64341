package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Error codes for passkey deletion; its values are the same as PasskeyFetchErrorCode's, but the
 * two enums are separate types.
 */
enum class PasskeyDeleteErrorCode(
  val rawValue: String
) {
  AUTH_CID_SPID_MISSING("AUTH_CID_SPID_MISSING"),
  BAD_REQUEST("BAD_REQUEST"),
  COMPROMISED("COMPROMISED"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  UNKNOWN("UNKNOWN"),
  USER_NOT_FOUND("USER_NOT_FOUND"),
  /**
   * An enum value that can be used if to handle parsing enum values that haven't been described when the schema was last downloaded.
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * The schema list has all six codes in alphabetical order, where UNKNOWN sits before
   * USER_NOT_FOUND; UNKNOWN__ stays out of it.
   */
  companion object {
    val type: EnumType = EnumType(
        "PasskeyDeleteErrorCode",
        listOf("AUTH_CID_SPID_MISSING", "BAD_REQUEST", "COMPROMISED", "SOMETHING_WENT_WRONG", "UNKNOWN", "USER_NOT_FOUND")
    )

    fun knownValues(): Array<PasskeyDeleteErrorCode> = arrayOf(
        AUTH_CID_SPID_MISSING,
        BAD_REQUEST,
        COMPROMISED,
        SOMETHING_WENT_WRONG,
        UNKNOWN,
        USER_NOT_FOUND
    )

    /**
     * Unmatched or differently cased strings fall back to UNKNOWN__, never to the schema's own
     * UNKNOWN.
     */
    fun safeValueOf(rawValue: String): PasskeyDeleteErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
