/*
 * Maps the error codes of the IdentityLoginOptionsErrorCode GraphQL enum to Kotlin constants, each
 * holding in rawValue the exact string the server sends. In the companion, type describes the
 * schema enum for Apollo and knownValues lists every schema value. safeValueOf turns a raw string
 * into a constant and falls back to UNKNOWN__, so an unrecognised string yields a constant rather
 * than an exception.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * For every constant here rawValue equals the constant's own name, so wire strings and Kotlin
 * names match one to one.
 */
enum class IdentityLoginOptionsErrorCode(val rawValue: String) {
    BAD_REQUEST("BAD_REQUEST"),
    COMPROMISED("COMPROMISED"),
    DISABLED("DISABLED"),
    EMAIL_ID_INVALID("EMAIL_ID_INVALID"),
    ERROR_DISPLAY_MESSAGE("ERROR_DISPLAY_MESSAGE"),
    FYP_REQUIRED("FYP_REQUIRED"),
    LOCKED("LOCKED"),
    PHONE_INVALID("PHONE_INVALID"),
    PHONE_REPEAT("PHONE_REPEAT"),
    PHONE_SIGNUP_NOT_ALLOWED("PHONE_SIGNUP_NOT_ALLOWED"),
    PHONE_SIGN_IN_NOT_ALLOWED("PHONE_SIGN_IN_NOT_ALLOWED"),
    PHONE_VELOCITY_CHECK_FAILED("PHONE_VELOCITY_CHECK_FAILED"),
    PHONE_VERIFICATION_EXPIRED("PHONE_VERIFICATION_EXPIRED"),
    RATE_LIMIT_EXCEEDED_PWD_LESS("RATE_LIMIT_EXCEEDED_PWD_LESS"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
    /**
     * UNKNOWN is a value the schema itself declares and is listed in both type and knownValues; it
     * is distinct from UNKNOWN__, which neither list contains.
     */
    UNKNOWN("UNKNOWN"),
    UNSUPPORTED_COR("UNSUPPORTED_COR"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds the same 17 names as the constants above, leaving out UNKNOWN__.
         */
        val type: EnumType = EnumType(
            name = "IdentityLoginOptionsErrorCode",
            values = listOf(
                "BAD_REQUEST",
                "COMPROMISED",
                "DISABLED",
                "EMAIL_ID_INVALID",
                "ERROR_DISPLAY_MESSAGE",
                "FYP_REQUIRED",
                "LOCKED",
                "PHONE_INVALID",
                "PHONE_REPEAT",
                "PHONE_SIGNUP_NOT_ALLOWED",
                "PHONE_SIGN_IN_NOT_ALLOWED",
                "PHONE_VELOCITY_CHECK_FAILED",
                "PHONE_VERIFICATION_EXPIRED",
                "RATE_LIMIT_EXCEEDED_PWD_LESS",
                "SOMETHING_WENT_WRONG",
                "UNKNOWN",
                "UNSUPPORTED_COR"
            )
        )

        /**
         * Array of known enum values for [IdentityLoginOptionsErrorCode]
         */
        fun knownValues(): Array<IdentityLoginOptionsErrorCode> = arrayOf(
            BAD_REQUEST,
            COMPROMISED,
            DISABLED,
            EMAIL_ID_INVALID,
            ERROR_DISPLAY_MESSAGE,
            FYP_REQUIRED,
            LOCKED,
            PHONE_INVALID,
            PHONE_REPEAT,
            PHONE_SIGNUP_NOT_ALLOWED,
            PHONE_SIGN_IN_NOT_ALLOWED,
            PHONE_VELOCITY_CHECK_FAILED,
            PHONE_VERIFICATION_EXPIRED,
            RATE_LIMIT_EXCEEDED_PWD_LESS,
            SOMETHING_WENT_WRONG,
            UNKNOWN,
            UNSUPPORTED_COR
        )

        /**
         * Returns an enum matching the provided [rawValue]
         * or [UNKNOWN__] if no enum matching this [rawValue] was found.
         */
        fun safeValueOf(rawValue: String): IdentityLoginOptionsErrorCode = values().firstOrNull {
            // The match is exact and case-sensitive and runs over values(), which includes
            // UNKNOWN__ itself: "LOCKED" gives LOCKED, "locked" gives UNKNOWN__, and "UNKNOWN__"
            // matches that constant directly.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
