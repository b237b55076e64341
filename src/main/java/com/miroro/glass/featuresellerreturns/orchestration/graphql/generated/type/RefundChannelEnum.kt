/*
 * Maps refund-channel strings from GraphQL to Kotlin constants. UNKNOWN__ catches any value not
 * listed, so a new server value does not break parsing.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class RefundChannelEnum(val rawValue: String) {
    FORTY_EIGHT_HOUR_AUTO("FORTY_EIGHT_HOUR_AUTO"),
    SELLER_TRIGGERED("SELLER_TRIGGERED"),
    WALMART_SETTLED("WALMART_SETTLED"),
    WALMART_TRIGGERED("WALMART_TRIGGERED"),
    CCA_TRIGGERED("CCA_TRIGGERED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the schema values; UNKNOWN__ is left out here and in knownValues.
         */
        val type: EnumType = EnumType(
            name = "RefundChannelEnum",
            values = listOf("FORTY_EIGHT_HOUR_AUTO", "SELLER_TRIGGERED", "WALMART_SETTLED",
                "WALMART_TRIGGERED", "CCA_TRIGGERED")
        )

        fun knownValues(): Array<RefundChannelEnum> = arrayOf(
            FORTY_EIGHT_HOUR_AUTO,
            SELLER_TRIGGERED,
            WALMART_SETTLED,
            WALMART_TRIGGERED,
            CCA_TRIGGERED
        )

        /**
         * Scans every constant, UNKNOWN__ included, and compares rawValue exactly.
         * "SELLER_TRIGGERED" gives SELLER_TRIGGERED, while "seller_triggered" or any unlisted
         * string gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): RefundChannelEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
