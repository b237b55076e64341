package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps registration error code strings to constants; rawValue is matched exactly and
 * case-sensitively, and any unmatched string becomes UNKNOWN__.
 */
enum class PasskeyRegisterErrorCode(val rawValue: String) {
  AUTH_CID_SPID_MISSING(rawValue = "AUTH_CID_SPID_MISSING"),
  BAD_REQUEST(rawValue = "BAD_REQUEST"),
  COMPROMISED(rawValue = "COMPROMISED"),
  DISABLED(rawValue = "DISABLED"),
  INVALID_CONFIGURATION(rawValue = "INVALID_CONFIGURATION"),
  INVALID_ENCODING(rawValue = "INVALID_ENCODING"),
  INVALID_RELYING_PARTY(rawValue = "INVALID_RELYING_PARTY"),
  LOCKED(rawValue = "LOCKED"),
  PASSKEY_LIMIT_EXCEEDED(rawValue = "PASSKEY_LIMIT_EXCEEDED"),
  REGISTRATION_FAILED(rawValue = "REGISTRATION_FAILED"),
  SOMETHING_WENT_WRONG(rawValue = "SOMETHING_WENT_WRONG"),
  /**
   * UNKNOWN is a real schema value and differs from UNKNOWN__, which only marks an unrecognised
   * string.
   */
  UNKNOWN(rawValue = "UNKNOWN"),
  USER_NOT_FOUND(rawValue = "USER_NOT_FOUND"),
  /**
   * An enum value that your schema doesn't know about.
   */
  UNKNOWN__(rawValue = "UNKNOWN__"),
  /**
   * UNKNOWN__ is left out of both the EnumType list and knownValues, so those hold only schema
   * values.
   */
  ;

  companion object {
    /**
     * This list must match the constants above one for one, or the declared type and the enum
     * disagree.
     */
    val type: EnumType = EnumType(
      "PasskeyRegisterErrorCode",
      listOf(
      "AUTH_CID_SPID_MISSING",
      "BAD_REQUEST",
      "COMPROMISED",
      "DISABLED",
      "INVALID_CONFIGURATION",
      "INVALID_ENCODING",
      "INVALID_RELYING_PARTY",
      "LOCKED",
      "PASSKEY_LIMIT_EXCEEDED",
      "REGISTRATION_FAILED",
      "SOMETHING_WENT_WRONG",
      "UNKNOWN",
      "USER_NOT_FOUND"
      )
    )

    /**
     * All known values (not including [UNKNOWN__]). Use [safeValueOf] to create enum instances.
     */
    fun knownValues(): Array<PasskeyRegisterErrorCode> = arrayOf(
      AUTH_CID_SPID_MISSING,
      BAD_REQUEST,
      COMPROMISED,
      DISABLED,
      INVALID_CONFIGURATION,
      INVALID_ENCODING,
      INVALID_RELYING_PARTY,
      LOCKED,
      PASSKEY_LIMIT_EXCEEDED,
      REGISTRATION_FAILED,
      SOMETHING_WENT_WRONG,
      UNKNOWN,
      USER_NOT_FOUND,
    )

    /**
     * Returns an instance of this enum based on its [rawValue].
     *
     * The [rawValue] comparison is case-sensitive.
     *
     * Safe alternative to [Enum.valueOf].
     */
    fun safeValueOf(rawValue: String): PasskeyRegisterErrorCode = values()
      .find { it.rawValue == rawValue }
      ?: UNKNOWN__
  }
}
