package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps error codes for the set-compromised operation. Each rawValue must match the server string
 * exactly.
 */
enum class IdentitySetCompromisedErrorCode(val rawValue: String) {
    BAD_REQUEST("BAD_REQUEST"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
    /**
     * This is a code the server can send, distinct from the local fallback UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema list and knownValues omit UNKNOWN__ and must be kept in step with each other.
         */
        val type: EnumType = EnumType(
            name = "IdentitySetCompromisedErrorCode",
            values = listOf(
                "BAD_REQUEST",
                "SOMETHING_WENT_WRONG",
                "UNKNOWN"
            )
        )

        /**
         * Array of known enum values for [IdentitySetCompromisedErrorCode]
         */
        fun knownValues(): Array<IdentitySetCompromisedErrorCode> = arrayOf(
            BAD_REQUEST,
            SOMETHING_WENT_WRONG,
            UNKNOWN
        )

        /**
         * Returns an enum matching the provided [rawValue]
         * or [UNKNOWN__] if no enum matching this [rawValue] was found.
         */
        fun safeValueOf(rawValue: String): IdentitySetCompromisedErrorCode = values().firstOrNull {
            // A string with no match resolves to UNKNOWN__, so adding a code on the server does
            // not crash parsing.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
