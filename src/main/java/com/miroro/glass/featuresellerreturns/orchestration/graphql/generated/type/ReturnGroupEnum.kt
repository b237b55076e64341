/*
 * Maps return-group strings from GraphQL to constants. knownValues and the EnumType list hold the
 * four schema values, and UNKNOWN__ catches the rest.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class ReturnGroupEnum(val rawValue: String) {
    INITIATED("INITIATED"),
    RECEIVED("RECEIVED"),
    COMPLETED("COMPLETED"),
    ACTION_NEEDED("ACTION_NEEDED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "ReturnGroupEnum",
            values = listOf("INITIATED", "RECEIVED", "COMPLETED", "ACTION_NEEDED")
        )

        fun knownValues(): Array<ReturnGroupEnum> = arrayOf(
            INITIATED,
            RECEIVED,
            COMPLETED,
            ACTION_NEEDED
        )

        /**
         * Compares rawValue exactly across all constants. "ACTION_NEEDED" gives ACTION_NEEDED;
         * "action_needed" or any new server value gives UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): ReturnGroupEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
