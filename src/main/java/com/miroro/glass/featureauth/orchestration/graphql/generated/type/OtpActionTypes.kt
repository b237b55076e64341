/*
 * Maps the server's OTP action strings to constants. UNKNOWN is a schema value, while UNKNOWN__ is
 * the client fallback, which type and knownValues leave out.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class OtpActionTypes(val rawValue: String) {
    EMAIL_OTP("EMAIL_OTP"),
    PHONE_OTP("PHONE_OTP"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "OtpActionTypes",
                values = listOf(
                        "EMAIL_OTP",
                        "PHONE_OTP",
                        "UNKNOWN"
        )
        )

        fun knownValues(): Array<OtpActionTypes> = arrayOf(
                EMAIL_OTP,
                PHONE_OTP,
                UNKNOWN
        )

        /**
         * Matches are exact and case-sensitive. For example, "EMAIL_OTP" returns EMAIL_OTP, and
         * "email_otp" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): OtpActionTypes = values().firstOrNull {
            it.rawValue == rawValue } ?: UNKNOWN__
    }
}
