/*
 * Maps the server's multi-factor option strings to constants. UNKNOWN is a real schema value,
 * while UNKNOWN__ is the client fallback, which is absent from both type and knownValues.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class MultiFactorOption(val rawValue: String) {
    PASSWORD("PASSWORD"),
    PHONE_OTP("PHONE_OTP"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "MultiFactorOption",
                values = listOf(
                        "PASSWORD",
                        "PHONE_OTP",
                        "UNKNOWN"
        )
        )

        fun knownValues(): Array<MultiFactorOption> = arrayOf(
                PASSWORD,
                PHONE_OTP,
                UNKNOWN
        )

        /**
         * Returns the constant whose rawValue matches exactly. For example, "PHONE_OTP" returns
         * PHONE_OTP, and "EMAIL" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): MultiFactorOption = values().firstOrNull {
            it.rawValue == rawValue } ?: UNKNOWN__
    }
}
