/*
 * Maps purchase-order line status strings to enum constants for Apollo Kotlin, with a catch-all
 * constant for any string outside the declared set.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class PoLineStatusEnum(val rawValue: String) {
    New("New"),
    Acknowledged("Acknowledged"),
    Shipped("Shipped"),
    Delivered("Delivered"),
    Canceled("Canceled"),
    Pending("Pending"),
    /**
     * Fallback constant. It is left out of the schema type list and out of knownValues, so it only
     * comes back from safeValueOf.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "PoLineStatusEnum",
            listOf(
                "New",
                "Acknowledged",
                "Shipped",
                "Delivered",
                "Canceled",
                "Pending"
            )
        )

        /**
         * Runs a linear, case-sensitive search over all constants: "Shipped" yields Shipped, while
         * "shipped" or "Returned" yields UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): PoLineStatusEnum = PoLineStatusEnum.values().find { it.rawValue == rawValue } ?:
            PoLineStatusEnum.UNKNOWN__

        fun knownValues(): Array<PoLineStatusEnum> = arrayOf (
            PoLineStatusEnum.New,
            PoLineStatusEnum.Acknowledged,
            PoLineStatusEnum.Shipped,
            PoLineStatusEnum.Delivered,
            PoLineStatusEnum.Canceled,
            PoLineStatusEnum.Pending
        )
    }
}
