package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps reset-options error codes. The matching is exact, so a server string with different casing
 * falls through to UNKNOWN__.
 */
enum class IdentityResetOptionsErrorCode(val rawValue: String) {
    BAD_REQUEST("BAD_REQUEST"),
    RATE_LIMIT_EXCEEDED_EMAIL("RATE_LIMIT_EXCEEDED_EMAIL"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
    /**
     * This is a code the server can send, distinct from the generated fallback UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Schema metadata with four values. UNKNOWN__ is excluded because it never comes from the
         * schema.
         */
        val type: EnumType = EnumType(
            name = "IdentityResetOptionsErrorCode",
            values = listOf(
                "BAD_REQUEST",
                "RATE_LIMIT_EXCEEDED_EMAIL",
                "SOMETHING_WENT_WRONG",
                "UNKNOWN"
            )
        )

        /**
         * Array of known enum values for [IdentityResetOptionsErrorCode]
         */
        fun knownValues(): Array<IdentityResetOptionsErrorCode> = arrayOf(
            BAD_REQUEST,
            RATE_LIMIT_EXCEEDED_EMAIL,
            SOMETHING_WENT_WRONG,
            UNKNOWN
        )

        /**
         * Returns an enum matching the provided [rawValue]
         * or [UNKNOWN__] if no enum matching this [rawValue] was found.
         */
        fun safeValueOf(rawValue: String): IdentityResetOptionsErrorCode = values().firstOrNull {
            // The search is linear over all constants, UNKNOWN__ included. A code the client has
            // not seen, for example "NEW_CODE", returns UNKNOWN__.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
