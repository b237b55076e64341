/*
 * Maps the schema's OrderGroupsEnum strings to constants, and turns any string not listed here
 * into UNKNOWN__ rather than throwing.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class OrderGroupsEnum(val rawValue: String) {
  Unshipped("Unshipped"),
  Shipped("Shipped"),
  Canceled("Canceled"),
  All("All"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("OrderGroupsEnum", listOf("Unshipped", "Shipped", "Canceled", "All"))

    /**
     * Leaves out UNKNOWN__, unlike values(), which safeValueOf searches.
     */
    fun knownValues(): Array<OrderGroupsEnum> = arrayOf(Unshipped, Shipped, Canceled, All)

    /**
     * Because values() includes UNKNOWN__, the raw string "UNKNOWN__" also maps to that constant.
     */
    fun safeValueOf(rawValue: String): OrderGroupsEnum = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
