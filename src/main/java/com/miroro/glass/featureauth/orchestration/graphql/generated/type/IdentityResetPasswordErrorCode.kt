/*
 * Maps the codes of the IdentityResetPasswordErrorCode GraphQL enum to Kotlin constants that carry
 * their wire strings. The companion pairs an Apollo EnumType of the schema's nine values with
 * knownValues and safeValueOf, which resolves a raw string to its constant and returns UNKNOWN__
 * for anything unmatched.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue equals its constant's name, so a server string maps one to one onto a constant.
 */
enum class IdentityResetPasswordErrorCode(val rawValue: String) {
    BAD_REQUEST("BAD_REQUEST"),
    CODE_CHALLENGE_MISSING("CODE_CHALLENGE_MISSING"),
    COMPROMISED("COMPROMISED"),
    CREATE_SESSION_FAILED("CREATE_SESSION_FAILED"),
    ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
    PASSWORD_NOT_ALLOWED("PASSWORD_NOT_ALLOWED"),
    REUSED_PASSWORD("REUSED_PASSWORD"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
    UNKNOWN("UNKNOWN"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists the same nine names as knownValues; UNKNOWN__ is left out of both lists.
         */
        val type: EnumType = EnumType(
            name = "IdentityResetPasswordErrorCode",
            values = listOf(
                "BAD_REQUEST",
                "CODE_CHALLENGE_MISSING",
                "COMPROMISED",
                "CREATE_SESSION_FAILED",
                "ERROR_UNAUTHORIZED_CLIENT",
                "PASSWORD_NOT_ALLOWED",
                "REUSED_PASSWORD",
                "SOMETHING_WENT_WRONG",
                "UNKNOWN"
            )
        )

        /**
         * Array of known enum values for [IdentityResetPasswordErrorCode]
         */
        fun knownValues(): Array<IdentityResetPasswordErrorCode> = arrayOf(
            BAD_REQUEST,
            CODE_CHALLENGE_MISSING,
            COMPROMISED,
            CREATE_SESSION_FAILED,
            ERROR_UNAUTHORIZED_CLIENT,
            PASSWORD_NOT_ALLOWED,
            REUSED_PASSWORD,
            SOMETHING_WENT_WRONG,
            UNKNOWN
        )

        /**
         * Returns an enum matching the provided [rawValue]
         * or [UNKNOWN__] if no enum matching this [rawValue] was found.
         */
        fun safeValueOf(rawValue: String): IdentityResetPasswordErrorCode = values().firstOrNull {
            // Exact, case-sensitive match over all ten constants: "REUSED_PASSWORD" gives
            // REUSED_PASSWORD, while "reused_password" gives UNKNOWN__.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
