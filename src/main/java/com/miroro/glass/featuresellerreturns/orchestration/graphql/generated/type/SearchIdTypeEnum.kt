/*
 * Maps the GraphQL enum SearchIdTypeEnum onto Kotlin constants, each carrying its schema string,
 * and turns any unmatched string into UNKNOWN__ rather than throwing.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class SearchIdTypeEnum(val rawValue: String) {
  PO_NO("PO_NO"),

  SALES_ORDER_NO("SALES_ORDER_NO"),

  RMA("RMA"),

  ALL("ALL"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SearchIdTypeEnum",
      values = listOf("PO_NO", "SALES_ORDER_NO", "RMA", "ALL"),
    )

    /**
     * Only the four schema values; UNKNOWN__ is left out.
     */
    fun knownValues(): Array<SearchIdTypeEnum> = arrayOf(
      PO_NO,
      SALES_ORDER_NO,
      RMA,
      ALL
    )

    /**
     * Scans values(), which includes UNKNOWN__, so "RMA" gives RMA and "rma" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
