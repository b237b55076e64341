/*
 * Maps the two schema availability strings to Kotlin constants, with UNKNOWN__ for any other
 * string.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class ProductAvailabilityStatus(val rawValue: String) {
    IN_STOCK("IN_STOCK"),
    OUT_OF_STOCK("OUT_OF_STOCK"),
    /**
     * Auto generated constant for unknown values, returned by [Companion.safeValueOf]
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "ProductAvailabilityStatus",
                values = listOf(
        "IN_STOCK",
                "OUT_OF_STOCK"
        ))
        /**
         * Excludes UNKNOWN__, like the schema value list above.
         */
        fun knownValues() = arrayOf(
        IN_STOCK,
                OUT_OF_STOCK)

        /**
         * The lookup is exact and case-sensitive, so "IN_STOCK" gives IN_STOCK and "in_stock"
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
