/*
 * Maps the server's MetaDataDetailsErrorCode strings to Kotlin constants. The companion's EnumType
 * lists the four schema values, and knownValues returns the same four, leaving out the client-side
 * UNKNOWN__. safeValueOf turns a raw string into a constant without throwing.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class MetaDataDetailsErrorCode(val rawValue: String) {
    BAD_REQUEST("BAD_REQUEST"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
    UNKNOWN("UNKNOWN"),
    UNSUPPORTED_COHORT("UNSUPPORTED_COHORT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "MetaDataDetailsErrorCode",
                values = listOf(
                        "BAD_REQUEST",
                        "SOMETHING_WENT_WRONG",
                        "UNKNOWN",
                        "UNSUPPORTED_COHORT"
        )
        )

        fun knownValues(): Array<MetaDataDetailsErrorCode> = arrayOf(
                BAD_REQUEST,
                SOMETHING_WENT_WRONG,
                UNKNOWN,
                UNSUPPORTED_COHORT
        )

        /**
         * Scans every constant, UNKNOWN__ included, for an exact, case-sensitive match. For
         * example, "UNSUPPORTED_COHORT" returns that constant, while "bad_request" or any new code
         * returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): MetaDataDetailsErrorCode = values().firstOrNull {
            it.rawValue == rawValue } ?: UNKNOWN__
    }
}
