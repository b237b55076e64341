package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each constant's rawValue is the exact string the server sends, and safeValueOf matches on it
 * case-sensitively, so a renamed constant must keep its rawValue.
 */
enum class IdentityValidateOTPErrorCode(
  val rawValue: String,
) {
  AUTH_CID_SPID_MISSING("AUTH_CID_SPID_MISSING"),
  BAD_REQUEST("BAD_REQUEST"),
  OTP_EXPIRED("OTP_EXPIRED"),
  OTP_INVALID("OTP_INVALID"),
  OTP_TOO_MANY_ATTEMPTS("OTP_TOO_MANY_ATTEMPTS"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  /**
   * UNKNOWN is a real schema value and stays distinct from UNKNOWN__, which only marks strings the
   * schema does not list.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used to represent any enum value not defined in the GraphQL schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This list names the schema values only, so UNKNOWN__ is left out; it must stay in step with
     * the constants above.
     */
    val type: EnumType = EnumType(
      name = "IdentityValidateOTPErrorCode",
      values = listOf("AUTH_CID_SPID_MISSING", "BAD_REQUEST", "OTP_EXPIRED", "OTP_INVALID",
          "OTP_TOO_MANY_ATTEMPTS", "SOMETHING_WENT_WRONG", "UNKNOWN")
    )

    /**
     * The result mirrors the type's enumValues list and never holds UNKNOWN__.
     */
    fun knownValues(): Array<IdentityValidateOTPErrorCode?> = arrayOf(AUTH_CID_SPID_MISSING,
        BAD_REQUEST, OTP_EXPIRED, OTP_INVALID, OTP_TOO_MANY_ATTEMPTS, SOMETHING_WENT_WRONG,
        UNKNOWN)

    /**
     * Returns the enum constant corresponding to [rawValue] or [UNKNOWN__] if no corresponding enum
     * constant is found.
     */
    fun safeValueOf(rawValue: String): IdentityValidateOTPErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
