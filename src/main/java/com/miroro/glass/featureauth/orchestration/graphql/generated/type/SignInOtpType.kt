/*
 * Maps the GraphQL enum SignInOtpType, with its four email and phone codes plus UNKNOWN, to Kotlin
 * constants, and turns raw strings back into constants with UNKNOWN__ as the catch-all.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class SignInOtpType(val rawValue: String) {
    OTP_EMAIL_RISK_STEP_UP("OTP_EMAIL_RISK_STEP_UP"),
    OTP_EMAIL_SIGN_IN("OTP_EMAIL_SIGN_IN"),
    OTP_PHONE_RISK_STEP_UP("OTP_PHONE_RISK_STEP_UP"),
    OTP_PHONE_SIGN_IN("OTP_PHONE_SIGN_IN"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                "SignInOtpType",
                listOf(
                        "OTP_EMAIL_RISK_STEP_UP",
                        "OTP_EMAIL_SIGN_IN",
                        "OTP_PHONE_RISK_STEP_UP",
                        "OTP_PHONE_SIGN_IN",
                        "UNKNOWN"
                )
        )

        /**
         * Returns every constant except UNKNOWN__, in the same order as the names listed in type.
         */
        fun knownValues(): Array<SignInOtpType> {
            return arrayOf(
                    OTP_EMAIL_RISK_STEP_UP,
                    OTP_EMAIL_SIGN_IN,
                    OTP_PHONE_RISK_STEP_UP,
                    OTP_PHONE_SIGN_IN,
                    UNKNOWN
            )
        }

        fun safeValueOf(rawValue: String): SignInOtpType {
            // Scans values() for an exact rawValue match, so a lower-case "otp_email_sign_in"
            // yields UNKNOWN__.
            return SignInOtpType.values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
