/*
 * Maps passkey sign-in error code strings to enum constants that each keep their exact raw string.
 * The companion holds the schema EnumType, the known constants, and a lookup that never throws,
 * falling back to UNKNOWN__ for unlisted strings.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Collection of possible error codes
 */
enum class PasskeySignInErrorCode(
  val rawValue: String,
) {
  AUTHN_FAILED("AUTHN_FAILED"),
  BAD_REQUEST("BAD_REQUEST"),
  COMPROMISED("COMPROMISED"),
  DISABLED("DISABLED"),
  INVALID_CONFIGURATION("INVALID_CONFIGURATION"),
  INVALID_ENCODING("INVALID_ENCODING"),
  INVALID_RELYING_PARTY("INVALID_RELYING_PARTY"),
  LOCKED("LOCKED"),
  PASSKEY_NOT_FOUND("PASSKEY_NOT_FOUND"),
  PASSKEY_VALIDATION_FAILED("PASSKEY_VALIDATION_FAILED"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  /**
   * A genuine schema value, unlike UNKNOWN__, which only marks unlisted strings.
   */
  UNKNOWN("UNKNOWN"),
  UNSUPPORTED_COR("UNSUPPORTED_COR"),
  USER_NOT_FIDO_REGISTERED("USER_NOT_FIDO_REGISTERED"),
  USER_NOT_FOUND("USER_NOT_FOUND"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Declares the schema values by raw string, and the UNKNOWN__ fallback is left out.
     */
    val type: EnumType = EnumType(
      "PasskeySignInErrorCode",
      listOf("AUTHN_FAILED", "BAD_REQUEST", "COMPROMISED", "DISABLED", "INVALID_CONFIGURATION",
          "INVALID_ENCODING", "INVALID_RELYING_PARTY", "LOCKED", "PASSKEY_NOT_FOUND",
          "PASSKEY_VALIDATION_FAILED", "SOMETHING_WENT_WRONG", "UNKNOWN", "UNSUPPORTED_COR",
          "USER_NOT_FIDO_REGISTERED", "USER_NOT_FOUND")
    )

    /**
     * Every constant except UNKNOWN__, in a newly built array on each call.
     */
    fun knownValues(): Array<PasskeySignInErrorCode> = arrayOf(
      AUTHN_FAILED,
      BAD_REQUEST,
      COMPROMISED,
      DISABLED,
      INVALID_CONFIGURATION,
      INVALID_ENCODING,
      INVALID_RELYING_PARTY,
      LOCKED,
      PASSKEY_NOT_FOUND,
      PASSKEY_VALIDATION_FAILED,
      SOMETHING_WENT_WRONG,
      UNKNOWN,
      UNSUPPORTED_COR,
      USER_NOT_FIDO_REGISTERED,
      USER_NOT_FOUND,
    )

    /**
     * Exact, case-sensitive match over all constants: "LOCKED" gives LOCKED, "locked" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PasskeySignInErrorCode {
      for (__value in values()) {
        if(__value.rawValue == rawValue)  return __value
      }
      return UNKNOWN__
    }
  }

}
