/*
 * Enumerates search modes, with UNKNOWN__ as the decoding fallback; UNKNOWN__ stays out of the
 * schema list and knownValues.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class SearchBy(val rawValue: String) {
    PO_ID("PO_ID"),
    ORDER_ID("ORDER_ID"),
    ALL("ALL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("SearchBy", listOf("PO_ID", "ORDER_ID", "ALL"))

        fun knownValues(): Array<SearchBy> = arrayOf(PO_ID, ORDER_ID, ALL)

        /**
         * Case-sensitive scan of every constant, so "ORDER_ID" yields ORDER_ID while "po_id"
         * yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SearchBy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
