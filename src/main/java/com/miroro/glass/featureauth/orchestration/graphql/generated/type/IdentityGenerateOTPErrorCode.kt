/*
 * Mirrors the ten error codes of the schema enum IdentityGenerateOTPErrorCode and keeps each wire
 * string in rawValue. Decoding goes through safeValueOf, which maps any string outside the enum to
 * UNKNOWN__ instead of throwing.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class IdentityGenerateOTPErrorCode(val rawValue: String) {
  ASSURANCE_VERIFICATION_ID_MISSING("ASSURANCE_VERIFICATION_ID_MISSING"),
  AUTH_CID_SPID_MISSING("AUTH_CID_SPID_MISSING"),
  BAD_REQUEST("BAD_REQUEST"),
  EMAIL_ALREADY_SET("EMAIL_ALREADY_SET"),
  PHONE_VELOCITY_CHECK_PCV_FAILED("PHONE_VELOCITY_CHECK_PCV_FAILED"),
  PHONE_VERIFICATION_EXPIRED("PHONE_VERIFICATION_EXPIRED"),
  RATE_LIMIT_EXCEEDED("RATE_LIMIT_EXCEEDED"),
  SEND_MESSAGE_FAILED("SEND_MESSAGE_FAILED"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  /**
   * UNKNOWN is a value the schema itself declares, distinct from UNKNOWN__, which covers strings
   * matching none of the other constants.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * Lists the schema's ten names only, so UNKNOWN__ is absent here just as it is from
     * knownValues.
     */
    val type: EnumType = EnumType(
          name = "IdentityGenerateOTPErrorCode",
          values = listOf(
          "ASSURANCE_VERIFICATION_ID_MISSING",
          "AUTH_CID_SPID_MISSING",
          "BAD_REQUEST",
          "EMAIL_ALREADY_SET",
          "PHONE_VELOCITY_CHECK_PCV_FAILED",
          "PHONE_VERIFICATION_EXPIRED",
          "RATE_LIMIT_EXCEEDED",
          "SEND_MESSAGE_FAILED",
          "SOMETHING_WENT_WRONG",
          "UNKNOWN"
          )
    )

    fun knownValues() = arrayOf(
      IdentityGenerateOTPErrorCode.ASSURANCE_VERIFICATION_ID_MISSING,
      IdentityGenerateOTPErrorCode.AUTH_CID_SPID_MISSING,
      IdentityGenerateOTPErrorCode.BAD_REQUEST,
      IdentityGenerateOTPErrorCode.EMAIL_ALREADY_SET,
      IdentityGenerateOTPErrorCode.PHONE_VELOCITY_CHECK_PCV_FAILED,
      IdentityGenerateOTPErrorCode.PHONE_VERIFICATION_EXPIRED,
      IdentityGenerateOTPErrorCode.RATE_LIMIT_EXCEEDED,
      IdentityGenerateOTPErrorCode.SEND_MESSAGE_FAILED,
      IdentityGenerateOTPErrorCode.SOMETHING_WENT_WRONG,
      IdentityGenerateOTPErrorCode.UNKNOWN
    )

    /**
     * Scans values(), which includes UNKNOWN__, so "UNKNOWN__" maps to itself, and any other
     * unmatched string, such as "rate_limit_exceeded", also ends at UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): IdentityGenerateOTPErrorCode {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
