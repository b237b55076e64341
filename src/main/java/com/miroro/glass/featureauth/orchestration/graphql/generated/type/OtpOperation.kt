/*
 * Converts the GraphQL OtpOperation enum between wire strings and Kotlin constants. Each constant
 * carries its raw string, which here always equals its name. The companion's type describes the
 * schema enum to Apollo, and knownValues returns the schema's values as constants. safeValueOf
 * turns a raw string from a response into a constant. UNKNOWN__ is kept out of both lists and only
 * serves as the fallback for strings that match no other constant. That makes it distinct from
 * UNKNOWN, which is a real schema value.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is what safeValueOf compares against, so matching goes by this string and not by the
 * constant's name.
 */
enum class OtpOperation(
  val rawValue: String
) {
  OTP_EMAIL_DELETE_ACCOUNT("OTP_EMAIL_DELETE_ACCOUNT"),
  OTP_EMAIL_MODIFY("OTP_EMAIL_MODIFY"),
  OTP_EMAIL_OPT_IN_TO_PASSWORD("OTP_EMAIL_OPT_IN_TO_PASSWORD"),
  OTP_EMAIL_RESET("OTP_EMAIL_RESET"),
  OTP_EMAIL_RISK_STEP_UP("OTP_EMAIL_RISK_STEP_UP"),
  OTP_EMAIL_SIGN_IN("OTP_EMAIL_SIGN_IN"),
  OTP_EMAIL_VERIFY("OTP_EMAIL_VERIFY"),
  OTP_PHONE_ASSURANCE_VERIFY("OTP_PHONE_ASSURANCE_VERIFY"),
  OTP_PHONE_COLLECT("OTP_PHONE_COLLECT"),
  OTP_PHONE_COLLECT_SIGN_UP("OTP_PHONE_COLLECT_SIGN_UP"),
  OTP_PHONE_DELETE_ACCOUNT("OTP_PHONE_DELETE_ACCOUNT"),
  OTP_PHONE_INPUT_VERIFY("OTP_PHONE_INPUT_VERIFY"),
  OTP_PHONE_MODIFY("OTP_PHONE_MODIFY"),
  OTP_PHONE_OPT_IN_TO_MULTIFACTOR("OTP_PHONE_OPT_IN_TO_MULTIFACTOR"),
  OTP_PHONE_OPT_IN_TO_PASSWORD("OTP_PHONE_OPT_IN_TO_PASSWORD"),
  OTP_PHONE_OPT_IN_TO_PASSWORDLESS("OTP_PHONE_OPT_IN_TO_PASSWORDLESS"),
  OTP_PHONE_RESET("OTP_PHONE_RESET"),
  OTP_PHONE_RISK_STEP_UP("OTP_PHONE_RISK_STEP_UP"),
  OTP_PHONE_RISK_STEP_UP_SIGN_UP("OTP_PHONE_RISK_STEP_UP_SIGN_UP"),
  OTP_PHONE_SIGN_IN("OTP_PHONE_SIGN_IN"),
  OTP_PHONE_SIGN_IN_MFA("OTP_PHONE_SIGN_IN_MFA"),
  OTP_PHONE_VERIFY("OTP_PHONE_VERIFY"),
  OTP_UNREGISTERED_USER_EMAIL_VERIFY("OTP_UNREGISTERED_USER_EMAIL_VERIFY"),
  OTP_UNREGISTERED_USER_PHONE_VERIFY("OTP_UNREGISTERED_USER_PHONE_VERIFY"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used if to handle parsing enum values that haven't been described when the schema was last downloaded.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the 25 schema values in declaration order, without UNKNOWN__. A constant added to the
     * enum must also go here and in knownValues, or the three drift apart.
     */
    val type: EnumType = EnumType(
        "OtpOperation",
        listOf("OTP_EMAIL_DELETE_ACCOUNT", "OTP_EMAIL_MODIFY", "OTP_EMAIL_OPT_IN_TO_PASSWORD", "OTP_EMAIL_RESET", "OTP_EMAIL_RISK_STEP_UP", "OTP_EMAIL_SIGN_IN", "OTP_EMAIL_VERIFY", "OTP_PHONE_ASSURANCE_VERIFY", "OTP_PHONE_COLLECT", "OTP_PHONE_COLLECT_SIGN_UP", "OTP_PHONE_DELETE_ACCOUNT", "OTP_PHONE_INPUT_VERIFY", "OTP_PHONE_MODIFY", "OTP_PHONE_OPT_IN_TO_MULTIFACTOR", "OTP_PHONE_OPT_IN_TO_PASSWORD", "OTP_PHONE_OPT_IN_TO_PASSWORDLESS", "OTP_PHONE_RESET", "OTP_PHONE_RISK_STEP_UP", "OTP_PHONE_RISK_STEP_UP_SIGN_UP", "OTP_PHONE_SIGN_IN", "OTP_PHONE_SIGN_IN_MFA", "OTP_PHONE_VERIFY", "OTP_UNREGISTERED_USER_EMAIL_VERIFY", "OTP_UNREGISTERED_USER_PHONE_VERIFY", "UNKNOWN")
    )

    /**
     * Builds a fresh array on each call with the same 25 constants as type's list. Callers can
     * iterate the schema values without ever meeting the UNKNOWN__ fallback.
     */
    fun knownValues(): Array<OtpOperation> = arrayOf(
        OTP_EMAIL_DELETE_ACCOUNT,
        OTP_EMAIL_MODIFY,
        OTP_EMAIL_OPT_IN_TO_PASSWORD,
        OTP_EMAIL_RESET,
        OTP_EMAIL_RISK_STEP_UP,
        OTP_EMAIL_SIGN_IN,
        OTP_EMAIL_VERIFY,
        OTP_PHONE_ASSURANCE_VERIFY,
        OTP_PHONE_COLLECT,
        OTP_PHONE_COLLECT_SIGN_UP,
        OTP_PHONE_DELETE_ACCOUNT,
        OTP_PHONE_INPUT_VERIFY,
        OTP_PHONE_MODIFY,
        OTP_PHONE_OPT_IN_TO_MULTIFACTOR,
        OTP_PHONE_OPT_IN_TO_PASSWORD,
        OTP_PHONE_OPT_IN_TO_PASSWORDLESS,
        OTP_PHONE_RESET,
        OTP_PHONE_RISK_STEP_UP,
        OTP_PHONE_RISK_STEP_UP_SIGN_UP,
        OTP_PHONE_SIGN_IN,
        OTP_PHONE_SIGN_IN_MFA,
        OTP_PHONE_VERIFY,
        OTP_UNREGISTERED_USER_EMAIL_VERIFY,
        OTP_UNREGISTERED_USER_PHONE_VERIFY,
        UNKNOWN
    )

    /**
     * Scans every constant, UNKNOWN__ included, for an exact, case-sensitive rawValue match and,
     * unlike valueOf, never throws. "OTP_PHONE_RESET" gives OTP_PHONE_RESET and "UNKNOWN" gives
     * UNKNOWN, while "otp_phone_reset" or an unlisted "OTP_NEW" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OtpOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
