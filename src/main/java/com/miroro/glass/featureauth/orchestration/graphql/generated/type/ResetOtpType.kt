/*
 * Maps the GraphQL enum ResetOtpType to Kotlin constants, and turns raw strings back into
 * constants, with UNKNOWN__ as the fallback for any string that matches none of them.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class ResetOtpType(val rawValue: String) {
    OTP_EMAIL_RESET("OTP_EMAIL_RESET"),
    OTP_PHONE_RESET("OTP_PHONE_RESET"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Names only the three schema values, so UNKNOWN__ is not one of them.
         */
        val type: EnumType = EnumType(
                "ResetOtpType",
                listOf(
                        "OTP_EMAIL_RESET",
                        "OTP_PHONE_RESET",
                        "UNKNOWN"
                )
        )

        fun knownValues(): Array<ResetOtpType> {
            return arrayOf(
                    OTP_EMAIL_RESET,
                    OTP_PHONE_RESET,
                    UNKNOWN
            )
        }

        fun safeValueOf(rawValue: String): ResetOtpType {
            // The match is exact: "OTP_PHONE_RESET" gives OTP_PHONE_RESET, while "otp_phone_reset"
            // gives UNKNOWN__.
            return ResetOtpType.values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
