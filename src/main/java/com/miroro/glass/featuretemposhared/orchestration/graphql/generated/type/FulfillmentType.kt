/*
 * Maps the schema's FulfillmentType strings to Kotlin constants. UNKNOWN__ takes any string that
 * the schema list lacks.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class FulfillmentType(val rawValue: String) {
    DIGITAL("DIGITAL"),
    FC("FC"),
    MARKETPLACE("MARKETPLACE"),
    STORE("STORE"),
    /**
     * Auto generated constant for unknown values, returned by [Companion.safeValueOf]
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "FulfillmentType",
                values = listOf(
        "DIGITAL",
                "FC",
                "MARKETPLACE",
                "STORE"
        ))
        /**
         * Leaves out UNKNOWN__, so it matches the schema value list above.
         */
        fun knownValues() = arrayOf(
        DIGITAL,
                FC,
                MARKETPLACE,
                STORE)

        /**
         * Matching is exact and case-sensitive, so "FC" gives FC, while "fc" or "" falls through
         * to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
