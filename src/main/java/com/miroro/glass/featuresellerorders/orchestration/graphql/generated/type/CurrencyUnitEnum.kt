package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Currency of an order amount; a value the app doesn't know reads as UNKNOWN__.
 */
enum class CurrencyUnitEnum(val rawValue: String) {
  USD(rawValue = "USD"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CurrencyUnitEnum", listOf("USD"))

    fun knownValues(): Array<CurrencyUnitEnum> = arrayOf(USD)

    fun safeValueOf(rawValue: String): CurrencyUnitEnum =
        values().firstOrNull{it.rawValue == rawValue} ?: UNKNOWN__
  }
}
