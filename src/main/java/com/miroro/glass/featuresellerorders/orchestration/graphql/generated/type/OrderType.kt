/*
 * Maps OrderType schema strings to Kotlin constants, with UNKNOWN__ as the fallback for strings
 * the enum does not list.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class OrderType(val rawValue: String) {
  SUBSCRIPTION(rawValue = "SUBSCRIPTION"),

  UNSUBSCRIBED(rawValue = "UNSUBSCRIBED"),

  PREORDER(rawValue = "PREORDER"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("OrderType", listOf("SUBSCRIPTION","UNSUBSCRIBED","PREORDER"))

    fun knownValues(): Array<OrderType> = arrayOf(SUBSCRIPTION,UNSUBSCRIBED,PREORDER)

    /**
     * Does a linear, exact-match lookup, so a lowercase or unrecognised string yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OrderType =
        values().firstOrNull{it.rawValue == rawValue} ?: UNKNOWN__
  }
}
