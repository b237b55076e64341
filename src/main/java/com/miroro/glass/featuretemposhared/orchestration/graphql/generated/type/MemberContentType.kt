/*
 * Maps the schema's MemberContentType strings to Kotlin constants. UNKNOWN is a real schema value,
 * while UNKNOWN__ catches strings outside the schema list.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class MemberContentType(val rawValue: String) {
    ICON("ICON"),
    LINK("LINK"),
    SEPARATOR("SEPARATOR"),
    TEXT("TEXT"),
    UNKNOWN("UNKNOWN"),
    /**
     * Auto generated constant for unknown values, returned by [Companion.safeValueOf]
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "MemberContentType",
                values = listOf(
        "ICON",
                "LINK",
                "SEPARATOR",
                "TEXT",
                "UNKNOWN"
        ))
        /**
         * Leaves out UNKNOWN__, mirroring the schema value list above.
         */
        fun knownValues() = arrayOf(
        ICON,
                LINK,
                SEPARATOR,
                TEXT,
                UNKNOWN)

        /**
         * Exact match over every constant: "UNKNOWN" gives UNKNOWN, while "ICONS" or "text" gives
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
