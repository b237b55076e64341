/*
 * Uses the same scheme as OtpOperation for the smaller OtpType enum. Each rawValue equals its
 * constant's name, type and knownValues both list the 13 schema values without UNKNOWN__, and
 * safeValueOf maps any unmatched string to UNKNOWN__.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Every name here also appears in OtpOperation, but the two enums are separate types, so a string
 * must be converted through this enum's own safeValueOf.
 */
enum class OtpType(
  val rawValue: String
) {
  OTP_EMAIL_RESET("OTP_EMAIL_RESET"),
  OTP_EMAIL_RISK_STEP_UP("OTP_EMAIL_RISK_STEP_UP"),
  OTP_EMAIL_SIGN_IN("OTP_EMAIL_SIGN_IN"),
  OTP_EMAIL_VERIFY("OTP_EMAIL_VERIFY"),
  OTP_PHONE_COLLECT_SIGN_UP("OTP_PHONE_COLLECT_SIGN_UP"),
  OTP_PHONE_INPUT_VERIFY("OTP_PHONE_INPUT_VERIFY"),
  OTP_PHONE_RESET("OTP_PHONE_RESET"),
  OTP_PHONE_RISK_STEP_UP("OTP_PHONE_RISK_STEP_UP"),
  OTP_PHONE_SIGN_IN("OTP_PHONE_SIGN_IN"),
  OTP_PHONE_VERIFY("OTP_PHONE_VERIFY"),
  OTP_UNREGISTERED_USER_EMAIL_VERIFY("OTP_UNREGISTERED_USER_EMAIL_VERIFY"),
  OTP_UNREGISTERED_USER_PHONE_VERIFY("OTP_UNREGISTERED_USER_PHONE_VERIFY"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used if to handle parsing enum values that haven't been described when the schema was last downloaded.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        "OtpType",
        listOf("OTP_EMAIL_RESET", "OTP_EMAIL_RISK_STEP_UP", "OTP_EMAIL_SIGN_IN", "OTP_EMAIL_VERIFY", "OTP_PHONE_COLLECT_SIGN_UP", "OTP_PHONE_INPUT_VERIFY", "OTP_PHONE_RESET", "OTP_PHONE_RISK_STEP_UP", "OTP_PHONE_SIGN_IN", "OTP_PHONE_VERIFY", "OTP_UNREGISTERED_USER_EMAIL_VERIFY", "OTP_UNREGISTERED_USER_PHONE_VERIFY", "UNKNOWN")
    )

    fun knownValues(): Array<OtpType> = arrayOf(
        OTP_EMAIL_RESET,
        OTP_EMAIL_RISK_STEP_UP,
        OTP_EMAIL_SIGN_IN,
        OTP_EMAIL_VERIFY,
        OTP_PHONE_COLLECT_SIGN_UP,
        OTP_PHONE_INPUT_VERIFY,
        OTP_PHONE_RESET,
        OTP_PHONE_RISK_STEP_UP,
        OTP_PHONE_SIGN_IN,
        OTP_PHONE_VERIFY,
        OTP_UNREGISTERED_USER_EMAIL_VERIFY,
        OTP_UNREGISTERED_USER_PHONE_VERIFY,
        UNKNOWN
    )

    /**
     * Matches exactly, so "OTP_EMAIL_MODIFY", valid for OtpOperation but absent here, yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OtpType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
