package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue equals each constant name; UNKNOWN is a server value distinct from the UNKNOWN__
 * fallback.
 */
enum class IdentitySkipResetPasswordErrorCode(val rawValue: String) {
  BAD_REQUEST("BAD_REQUEST"),
  CODE_CHALLENGE_MISSING("CODE_CHALLENGE_MISSING"),
  COMPROMISED("COMPROMISED"),
  DISABLED("DISABLED"),
  ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
  LOCKED("LOCKED"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used as a fallback when the actual value does not match
   * any value defined in the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the eight schema values, without the client-only UNKNOWN__.
     */
    val type = EnumType(
        name = "IdentitySkipResetPasswordErrorCode",
        values = listOf(
          "BAD_REQUEST",
          "CODE_CHALLENGE_MISSING",
          "COMPROMISED",
          "DISABLED",
          "ERROR_UNAUTHORIZED_CLIENT",
          "LOCKED",
          "SOMETHING_WENT_WRONG",
          "UNKNOWN"
        ))
    /**
     * The list of all known values of this enum.
     *
     * This list does not include the [UNKNOWN__] fallback value.
     */
    fun knownValues(): Array<IdentitySkipResetPasswordErrorCode> = arrayOf(
        BAD_REQUEST,
        CODE_CHALLENGE_MISSING,
        COMPROMISED,
        DISABLED,
        ERROR_UNAUTHORIZED_CLIENT,
        LOCKED,
        SOMETHING_WENT_WRONG,
        UNKNOWN
      )

    /**
     * Find the enum value of type [IdentitySkipResetPasswordErrorCode] from it's rawValue. This is safer than using
     * `valueOf` and catching exceptions because it will return [IdentitySkipResetPasswordErrorCode.UNKNOWN__]
     * instead of raising an exception in case of unknown value.
     */
    fun safeValueOf(rawValue: String): IdentitySkipResetPasswordErrorCode = try {
      // Exact, case-sensitive match across all constants, UNKNOWN__ included.
      values().first { it.rawValue == rawValue }
    } catch (e: NoSuchElementException) {
      // Unmatched input becomes UNKNOWN__ instead of propagating an exception.
      UNKNOWN__
    }
  }
}
