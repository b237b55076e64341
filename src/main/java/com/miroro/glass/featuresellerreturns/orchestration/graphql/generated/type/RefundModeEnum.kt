/*
 * Maps refund-mode strings from GraphQL to constants. UNKNOWN__ stands in for any value the schema
 * list lacks.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class RefundModeEnum(val rawValue: String) {
    FIRST_SCAN("FIRST_SCAN"),
    POST_DELIVERY("POST_DELIVERY"),
    INSTANT("INSTANT"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "RefundModeEnum",
            values = listOf("FIRST_SCAN", "POST_DELIVERY", "INSTANT")
        )

        fun knownValues(): Array<RefundModeEnum> = arrayOf(
            FIRST_SCAN,
            POST_DELIVERY,
            INSTANT
        )

        /**
         * Uses an exact, case-sensitive match over all constants. "INSTANT" gives INSTANT;
         * "Instant" or an empty string falls back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): RefundModeEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
