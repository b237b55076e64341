package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps the server's error code strings to constants; each rawValue must match the schema spelling
 * exactly, since lookup compares strings case-sensitively.
 */
enum class PasskeyInitErrorCode(val rawValue: String) {
  BAD_REQUEST(rawValue = "BAD_REQUEST"),
  COMPROMISED(rawValue = "COMPROMISED"),
  DISABLED(rawValue = "DISABLED"),
  INIT_AUTHN_FAILED(rawValue = "INIT_AUTHN_FAILED"),
  INIT_REGISTRATION_FAILED(rawValue = "INIT_REGISTRATION_FAILED"),
  INVALID_CONFIGURATION(rawValue = "INVALID_CONFIGURATION"),
  LOCKED(rawValue = "LOCKED"),
  OTP_REQUIRED(rawValue = "OTP_REQUIRED"),
  PASSKEY_LIMIT_EXCEEDED(rawValue = "PASSKEY_LIMIT_EXCEEDED"),
  SOMETHING_WENT_WRONG(rawValue = "SOMETHING_WENT_WRONG"),
  /**
   * UNKNOWN is a real schema value and differs from UNKNOWN__, which only marks a string this
   * client does not recognise.
   */
  UNKNOWN(rawValue = "UNKNOWN"),
  USER_NOT_FIDO_REGISTERED(rawValue = "USER_NOT_FIDO_REGISTERED"),
  USER_NOT_FOUND(rawValue = "USER_NOT_FOUND"),
  /**
   * An enum value that your schema doesn't know about.
   */
  UNKNOWN__(rawValue = "UNKNOWN__"),
  /**
   * UNKNOWN__ is left out of both the EnumType list and knownValues, so they list only schema
   * values.
   */
  ;

  companion object {
    /**
     * This name list must stay in step with the constants above; adding one in only one place
     * makes them disagree.
     */
    val type: EnumType = EnumType(
      "PasskeyInitErrorCode",
      listOf(
      "BAD_REQUEST",
      "COMPROMISED",
      "DISABLED",
      "INIT_AUTHN_FAILED",
      "INIT_REGISTRATION_FAILED",
      "INVALID_CONFIGURATION",
      "LOCKED",
      "OTP_REQUIRED",
      "PASSKEY_LIMIT_EXCEEDED",
      "SOMETHING_WENT_WRONG",
      "UNKNOWN",
      "USER_NOT_FIDO_REGISTERED",
      "USER_NOT_FOUND"
      )
    )

    /**
     * All known values (not including [UNKNOWN__]). Use [safeValueOf] to create enum instances.
     */
    fun knownValues(): Array<PasskeyInitErrorCode> = arrayOf(
      BAD_REQUEST,
      COMPROMISED,
      DISABLED,
      INIT_AUTHN_FAILED,
      INIT_REGISTRATION_FAILED,
      INVALID_CONFIGURATION,
      LOCKED,
      OTP_REQUIRED,
      PASSKEY_LIMIT_EXCEEDED,
      SOMETHING_WENT_WRONG,
      UNKNOWN,
      USER_NOT_FIDO_REGISTERED,
      USER_NOT_FOUND,
    )

    /**
     * Returns an instance of this enum based on its [rawValue].
     *
     * The [rawValue] comparison is case-sensitive.
     *
     * Safe alternative to [Enum.valueOf].
     */
    fun safeValueOf(rawValue: String): PasskeyInitErrorCode = values()
      .find { it.rawValue == rawValue }
      ?: UNKNOWN__
  }
}
