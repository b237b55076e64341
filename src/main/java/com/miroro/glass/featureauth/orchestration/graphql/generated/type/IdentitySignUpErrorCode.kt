package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * This set overlaps the sign-in codes but is a separate type, so values such as BAD_REQUEST are
 * not interchangeable between the enums. Each rawValue equals its constant name.
 */
enum class IdentitySignUpErrorCode(val rawValue: String) {
  ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
  BAD_PASSWORD("BAD_PASSWORD"),
  BAD_REQUEST("BAD_REQUEST"),
  CODE_CHALLENGE_MISSING("CODE_CHALLENGE_MISSING"),
  COMPROMISED_CREDENTIALS("COMPROMISED_CREDENTIALS"),
  CREATE_ACCOUNT_FAILED("CREATE_ACCOUNT_FAILED"),
  CREATE_SESSION_FAILED("CREATE_SESSION_FAILED"),
  EMAIL_ALREADY_SET("EMAIL_ALREADY_SET"),
  EMAIL_ID_INVALID("EMAIL_ID_INVALID"),
  ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
  INVALID_NAME("INVALID_NAME"),
  INVALID_NATIONAL_ID("INVALID_NATIONAL_ID"),
  NATIONAL_ID_ALREADY_EXISTS("NATIONAL_ID_ALREADY_EXISTS"),
  OTP_EXPIRED("OTP_EXPIRED"),
  OTP_INVALID("OTP_INVALID"),
  OTP_TOO_MANY_ATTEMPTS("OTP_TOO_MANY_ATTEMPTS"),
  PHONE_REQUIRED("PHONE_REQUIRED"),
  PHONE_VELOCITY_CHECK_FAILED("PHONE_VELOCITY_CHECK_FAILED"),
  PHONE_VELOCITY_CHECK_INKIRU_FAILED("PHONE_VELOCITY_CHECK_INKIRU_FAILED"),
  PHONE_VELOCITY_CHECK_PE_FAILED("PHONE_VELOCITY_CHECK_PE_FAILED"),
  RATE_LIMIT_EXCEEDED("RATE_LIMIT_EXCEEDED"),
  SEND_MESSAGE_FAILED("SEND_MESSAGE_FAILED"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  STEP_UP_REQUIRED("STEP_UP_REQUIRED"),
  /**
   * UNKNOWN is a schema value sent by the server and is separate from the UNKNOWN__ fallback
   * below.
   */
  UNKNOWN("UNKNOWN"),
  USER_DELETED("USER_DELETED"),
  /**
   * An enum value that can be used as a fallback when the actual value does not match
   * any value defined in the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds all 26 schema values and excludes UNKNOWN__, so it has one fewer entry than values();
     * add any new schema value here and to knownValues.
     */
    val type = EnumType(
        name = "IdentitySignUpErrorCode",
        values = listOf(
          "ACCOUNT_ALREADY_EXISTS",
          "BAD_PASSWORD",
          "BAD_REQUEST",
          "CODE_CHALLENGE_MISSING",
          "COMPROMISED_CREDENTIALS",
          "CREATE_ACCOUNT_FAILED",
          "CREATE_SESSION_FAILED",
          "EMAIL_ALREADY_SET",
          "EMAIL_ID_INVALID",
          "ERROR_UNAUTHORIZED_CLIENT",
          "INVALID_NAME",
          "INVALID_NATIONAL_ID",
          "NATIONAL_ID_ALREADY_EXISTS",
          "OTP_EXPIRED",
          "OTP_INVALID",
          "OTP_TOO_MANY_ATTEMPTS",
          "PHONE_REQUIRED",
          "PHONE_VELOCITY_CHECK_FAILED",
          "PHONE_VELOCITY_CHECK_INKIRU_FAILED",
          "PHONE_VELOCITY_CHECK_PE_FAILED",
          "RATE_LIMIT_EXCEEDED",
          "SEND_MESSAGE_FAILED",
          "SOMETHING_WENT_WRONG",
          "STEP_UP_REQUIRED",
          "UNKNOWN",
          "USER_DELETED"
        ))
    /**
     * The list of all known values of this enum.
     *
     * This list does not include the [UNKNOWN__] fallback value.
     */
    fun knownValues(): Array<IdentitySignUpErrorCode> = arrayOf(
        ACCOUNT_ALREADY_EXISTS,
        BAD_PASSWORD,
        BAD_REQUEST,
        CODE_CHALLENGE_MISSING,
        COMPROMISED_CREDENTIALS,
        CREATE_ACCOUNT_FAILED,
        CREATE_SESSION_FAILED,
        EMAIL_ALREADY_SET,
        EMAIL_ID_INVALID,
        ERROR_UNAUTHORIZED_CLIENT,
        INVALID_NAME,
        INVALID_NATIONAL_ID,
        NATIONAL_ID_ALREADY_EXISTS,
        OTP_EXPIRED,
        OTP_INVALID,
        OTP_TOO_MANY_ATTEMPTS,
        PHONE_REQUIRED,
        PHONE_VELOCITY_CHECK_FAILED,
        PHONE_VELOCITY_CHECK_INKIRU_FAILED,
        PHONE_VELOCITY_CHECK_PE_FAILED,
        RATE_LIMIT_EXCEEDED,
        SEND_MESSAGE_FAILED,
        SOMETHING_WENT_WRONG,
        STEP_UP_REQUIRED,
        UNKNOWN,
        USER_DELETED
      )

    /**
     * Find the enum value of type [IdentitySignUpErrorCode] from it's rawValue. This is safer than using
     * `valueOf` and catching exceptions because it will return [IdentitySignUpErrorCode.UNKNOWN__]
     * instead of raising an exception in case of unknown value.
     */
    fun safeValueOf(rawValue: String): IdentitySignUpErrorCode = try {
      // A linear scan over 27 constants, which is cheap at this size. The first exact rawValue
      // match wins, and since rawValues are unique there is at most one match.
      values().first { it.rawValue == rawValue }
    } catch (e: NoSuchElementException) {
      // Any unmatched string, including an empty one, resolves to UNKNOWN__.
      UNKNOWN__
    }
  }
}
