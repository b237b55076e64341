package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue equals its constant's name, so lookups by rawValue and by name agree; a renamed
 * constant must keep its schema string.
 */
enum class IdentitySignInErrorCode(val rawValue: String) {
  BAD_REQUEST("BAD_REQUEST"),
  CODE_CHALLENGE_MISSING("CODE_CHALLENGE_MISSING"),
  COMPROMISED("COMPROMISED"),
  DISABLED("DISABLED"),
  DORMANT("DORMANT"),
  ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
  FYP_REQUIRED("FYP_REQUIRED"),
  LOCKED("LOCKED"),
  PASSWORD_MISSING("PASSWORD_MISSING"),
  PASSWORD_NOT_ALLOWED("PASSWORD_NOT_ALLOWED"),
  PHONE_REPEAT("PHONE_REPEAT"),
  PHONE_SIGN_IN_NOT_ALLOWED("PHONE_SIGN_IN_NOT_ALLOWED"),
  PHONE_VERIFICATION_EXPIRED("PHONE_VERIFICATION_EXPIRED"),
  RATE_LIMIT_EXCEEDED("RATE_LIMIT_EXCEEDED"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  STEP_UP_REQUIRED("STEP_UP_REQUIRED"),
  /**
   * UNKNOWN is a schema value sent by the server and is distinct from the client-side UNKNOWN__
   * fallback.
   */
  UNKNOWN("UNKNOWN"),
  UNSUPPORTED_COR("UNSUPPORTED_COR"),
  USER_AUTH_FAIL("USER_AUTH_FAIL"),
  /**
   * An enum value that can be used as a fallback when the actual value does not match
   * any value defined in the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists every schema value but not UNKNOWN__, which exists only on the client; keep it in step
     * with the constants above.
     */
    val type = EnumType(
        name = "IdentitySignInErrorCode",
        values = listOf(
          "BAD_REQUEST",
          "CODE_CHALLENGE_MISSING",
          "COMPROMISED",
          "DISABLED",
          "DORMANT",
          "ERROR_UNAUTHORIZED_CLIENT",
          "FYP_REQUIRED",
          "LOCKED",
          "PASSWORD_MISSING",
          "PASSWORD_NOT_ALLOWED",
          "PHONE_REPEAT",
          "PHONE_SIGN_IN_NOT_ALLOWED",
          "PHONE_VERIFICATION_EXPIRED",
          "RATE_LIMIT_EXCEEDED",
          "SOMETHING_WENT_WRONG",
          "STEP_UP_REQUIRED",
          "UNKNOWN",
          "UNSUPPORTED_COR",
          "USER_AUTH_FAIL"
        ))
    /**
     * The list of all known values of this enum.
     *
     * This list does not include the [UNKNOWN__] fallback value.
     */
    fun knownValues(): Array<IdentitySignInErrorCode> = arrayOf(
        BAD_REQUEST,
        CODE_CHALLENGE_MISSING,
        COMPROMISED,
        DISABLED,
        DORMANT,
        ERROR_UNAUTHORIZED_CLIENT,
        FYP_REQUIRED,
        LOCKED,
        PASSWORD_MISSING,
        PASSWORD_NOT_ALLOWED,
        PHONE_REPEAT,
        PHONE_SIGN_IN_NOT_ALLOWED,
        PHONE_VERIFICATION_EXPIRED,
        RATE_LIMIT_EXCEEDED,
        SOMETHING_WENT_WRONG,
        STEP_UP_REQUIRED,
        UNKNOWN,
        UNSUPPORTED_COR,
        USER_AUTH_FAIL
      )

    /**
     * Find the enum value of type [IdentitySignInErrorCode] from it's rawValue. This is safer than using
     * `valueOf` and catching exceptions because it will return [IdentitySignInErrorCode.UNKNOWN__]
     * instead of raising an exception in case of unknown value.
     */
    fun safeValueOf(rawValue: String): IdentitySignInErrorCode = try {
      // Scans values(), which includes UNKNOWN__, so the raw string "UNKNOWN__" maps to the
      // fallback itself. The match is exact and case-sensitive, and an empty string falls through
      // to the fallback.
      values().first { it.rawValue == rawValue }
    } catch (e: NoSuchElementException) {
      // Any string with no matching rawValue lands here instead of raising an exception, so
      // unrecognised codes cannot crash parsing.
      UNKNOWN__
    }
  }
}
