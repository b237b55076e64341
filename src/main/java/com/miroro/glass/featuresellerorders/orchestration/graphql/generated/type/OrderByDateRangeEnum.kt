/*
 * Maps OrderByDateRangeEnum schema strings to Kotlin constants, with UNKNOWN__ absorbing any
 * string the list does not include.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class OrderByDateRangeEnum(val rawValue: String) {
  TODAY(rawValue = "TODAY"),

  LAST_DAY(rawValue = "LAST_DAY"),

  LAST_3_DAYS(rawValue = "LAST_3_DAYS"),

  LAST_7_DAYS(rawValue = "LAST_7_DAYS"),

  LAST_14_DAYS(rawValue = "LAST_14_DAYS"),

  LAST_30_DAYS(rawValue = "LAST_30_DAYS"),

  LAST_90_DAYS(rawValue = "LAST_90_DAYS"),

  LAST_180_DAYS(rawValue = "LAST_180_DAYS"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    /**
     * The value list leaves out UNKNOWN__, which serves only as the fallback in safeValueOf.
     */
    val type: EnumType = EnumType("OrderByDateRangeEnum", listOf("TODAY","LAST_DAY","LAST_3_DAYS","LAST_7_DAYS","LAST_14_DAYS","LAST_30_DAYS","LAST_90_DAYS","LAST_180_DAYS"))

    fun knownValues(): Array<OrderByDateRangeEnum> = arrayOf(TODAY,LAST_DAY,LAST_3_DAYS,LAST_7_DAYS,LAST_14_DAYS,LAST_30_DAYS,LAST_90_DAYS,LAST_180_DAYS)

    /**
     * Scans every constant in order, UNKNOWN__ included, so "LAST_7_DAYS" returns LAST_7_DAYS and
     * "LAST_60_DAYS" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OrderByDateRangeEnum =
        values().firstOrNull{it.rawValue == rawValue} ?: UNKNOWN__
  }
}
