/*
 * Models the channels a return can start from; a raw string outside the six known values maps to
 * UNKNOWN__.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class InitiatedChannelEnum(val rawValue: String) {
  IN_STORE("IN_STORE"),
  CUSTOMER_CARE("CUSTOMER_CARE"),
  MY_ACCOUNT("MY_ACCOUNT"),
  CARRIER_RETURN("CARRIER_RETURN"),
  SELLER_RETURN("SELLER_RETURN"),
  AUTO_RETURN("AUTO_RETURN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Leaves out UNKNOWN__, matching knownValues.
     */
    val type: EnumType = EnumType("InitiatedChannelEnum", listOf(
      "IN_STORE",
      "CUSTOMER_CARE",
      "MY_ACCOUNT",
      "CARRIER_RETURN",
      "SELLER_RETURN",
      "AUTO_RETURN")
    )

    fun knownValues(): Array<InitiatedChannelEnum> {
      return arrayOf(
        IN_STORE,
        CUSTOMER_CARE,
        MY_ACCOUNT,
        CARRIER_RETURN,
        SELLER_RETURN,
        AUTO_RETURN)
    }

    /**
     * Exact, case-sensitive match on rawValue: "IN_STORE" gives IN_STORE, while "in_store" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): InitiatedChannelEnum = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
