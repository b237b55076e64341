/*
 * Maps OrderGroupsEnum schema strings to Kotlin constants, falling back to UNKNOWN__ for any
 * string the enum does not list.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class OrderGroupsEnum(val rawValue: String) {
  Unshipped(rawValue = "Unshipped"),

  Shipped(rawValue = "Shipped"),

  Canceled(rawValue = "Canceled"),

  All(rawValue = "All"),

  Pending(rawValue = "Pending"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("OrderGroupsEnum", listOf("Unshipped","Shipped","Canceled","All","Pending"))

    /**
     * Leaves out UNKNOWN__, so callers that iterate this array see only the five schema values.
     */
    fun knownValues(): Array<OrderGroupsEnum> = arrayOf(Unshipped,Shipped,Canceled,All,Pending)

    fun safeValueOf(rawValue: String): OrderGroupsEnum =
        values().firstOrNull{it.rawValue == rawValue} ?: UNKNOWN__
  }
}
