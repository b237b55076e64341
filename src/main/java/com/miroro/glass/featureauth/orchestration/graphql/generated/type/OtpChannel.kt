/*
 * Maps the server's OTP channel strings to constants. The schema defines only PHONE_TEXT and
 * PHONE_VOICE, so UNKNOWN__ is the only fallback for anything else.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class OtpChannel(val rawValue: String) {
    PHONE_TEXT("PHONE_TEXT"),
    PHONE_VOICE("PHONE_VOICE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "OtpChannel",
                values = listOf(
                        "PHONE_TEXT",
                        "PHONE_VOICE"
        )
        )

        fun knownValues(): Array<OtpChannel> = arrayOf(
                PHONE_TEXT,
                PHONE_VOICE
        )

        /**
         * Returns the constant whose rawValue matches exactly. For example, "PHONE_VOICE" returns
         * PHONE_VOICE, and "EMAIL" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): OtpChannel = values().firstOrNull {
            it.rawValue == rawValue } ?: UNKNOWN__
    }
}
