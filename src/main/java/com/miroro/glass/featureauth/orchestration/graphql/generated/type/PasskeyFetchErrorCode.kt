package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Same six codes as PasskeyDeleteErrorCode, kept as a distinct enum for the fetch result.
 */
enum class PasskeyFetchErrorCode(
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

  companion object {
    /**
     * The list leaves out UNKNOWN__, which has no schema counterpart and is created only during
     * local parsing.
     */
    val type: EnumType = EnumType(
        "PasskeyFetchErrorCode",
        listOf("AUTH_CID_SPID_MISSING", "BAD_REQUEST", "COMPROMISED", "SOMETHING_WENT_WRONG", "UNKNOWN", "USER_NOT_FOUND")
    )

    fun knownValues(): Array<PasskeyFetchErrorCode> = arrayOf(
        AUTH_CID_SPID_MISSING,
        BAD_REQUEST,
        COMPROMISED,
        SOMETHING_WENT_WRONG,
        UNKNOWN,
        USER_NOT_FOUND
    )

    /**
     * Strings not in the list, such as new server codes, decode to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): PasskeyFetchErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
