package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue mirrors each constant's name; UNKNOWN here is a server value, not the UNKNOWN__
 * fallback.
 */
enum class IdentitySignInWithOTPErrorCode(val rawValue: String) {
  BAD_REQUEST("BAD_REQUEST"),
  CODE_CHALLENGE_MISSING("CODE_CHALLENGE_MISSING"),
  ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
  OTP_EXPIRED("OTP_EXPIRED"),
  OTP_INVALID("OTP_INVALID"),
  OTP_TOO_MANY_ATTEMPTS("OTP_TOO_MANY_ATTEMPTS"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  STEP_UP_REQUIRED("STEP_UP_REQUIRED"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used as a fallback when the actual value does not match
   * any value defined in the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema values only, in the same order as the constants, with UNKNOWN__ left out.
     */
    val type = EnumType(
        name = "IdentitySignInWithOTPErrorCode",
        values = listOf(
          "BAD_REQUEST",
          "CODE_CHALLENGE_MISSING",
          "ERROR_UNAUTHORIZED_CLIENT",
          "OTP_EXPIRED",
          "OTP_INVALID",
          "OTP_TOO_MANY_ATTEMPTS",
          "SOMETHING_WENT_WRONG",
          "STEP_UP_REQUIRED",
          "UNKNOWN"
        ))
    /**
     * The list of all known values of this enum.
     *
     * This list does not include the [UNKNOWN__] fallback value.
     */
    fun knownValues(): Array<IdentitySignInWithOTPErrorCode> = arrayOf(
        BAD_REQUEST,
        CODE_CHALLENGE_MISSING,
        ERROR_UNAUTHORIZED_CLIENT,
        OTP_EXPIRED,
        OTP_INVALID,
        OTP_TOO_MANY_ATTEMPTS,
        SOMETHING_WENT_WRONG,
        STEP_UP_REQUIRED,
        UNKNOWN
      )

    /**
     * Find the enum value of type [IdentitySignInWithOTPErrorCode] from it's rawValue. This is safer than using
     * `valueOf` and catching exceptions because it will return [IdentitySignInWithOTPErrorCode.UNKNOWN__]
     * instead of raising an exception in case of unknown value.
     */
    fun safeValueOf(rawValue: String): IdentitySignInWithOTPErrorCode = try {
      // Matches case-sensitively across all constants including UNKNOWN__, so "otp_invalid" does
      // not resolve to OTP_INVALID.
      values().first { it.rawValue == rawValue }
    } catch (e: NoSuchElementException) {
      // Unrecognised codes map to UNKNOWN__ rather than throwing.
      UNKNOWN__
    }
  }
}
