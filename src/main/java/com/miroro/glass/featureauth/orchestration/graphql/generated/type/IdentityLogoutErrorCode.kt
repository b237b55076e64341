package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps logout error codes. Each rawValue must match the server string exactly.
 */
enum class IdentityLogoutErrorCode(val rawValue: String) {
    BAD_REQUEST("BAD_REQUEST"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
    /**
     * This is a code the server can send. It is kept apart from the local fallback UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * The schema list and knownValues both omit UNKNOWN__. A new server code must be added to both
     * of them.
     */
    companion object {
        val type: EnumType = EnumType(
            name = "IdentityLogoutErrorCode",
            values = listOf(
                "BAD_REQUEST",
                "SOMETHING_WENT_WRONG",
                "UNKNOWN"
            )
        )

        /**
         * Array of known enum values for [IdentityLogoutErrorCode]
         */
        fun knownValues(): Array<IdentityLogoutErrorCode> = arrayOf(
            BAD_REQUEST,
            SOMETHING_WENT_WRONG,
            UNKNOWN
        )

        /**
         * Returns an enum matching the provided [rawValue]
         * or [UNKNOWN__] if no enum matching this [rawValue] was found.
         */
        fun safeValueOf(rawValue: String): IdentityLogoutErrorCode = values().firstOrNull {
            // Any string with no match, such as one added to the schema later, becomes UNKNOWN__
            // instead of raising an exception.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
