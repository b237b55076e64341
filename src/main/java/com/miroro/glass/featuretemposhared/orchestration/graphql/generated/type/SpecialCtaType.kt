/*
 * Maps the raw GraphQL strings of the SpecialCtaType schema enum onto Kotlin constants, and falls
 * back to UNKNOWN__ for strings it does not list.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class SpecialCtaType(val rawValue: String) {
  SEE_PRICE_IN_CART("SEE_PRICE_IN_CART"),
  SIGN_IN_TO_SEE_PRICE("SIGN_IN_TO_SEE_PRICE"),
  UNKNOWN("UNKNOWN"),
  /**
   * UNKNOWN is a real schema value, while UNKNOWN__ is only the catch-all and is left out of
   * type.values and knownValues().
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "SpecialCtaType",
          values = listOf("SEE_PRICE_IN_CART", "SIGN_IN_TO_SEE_PRICE", "UNKNOWN")
    )

    fun knownValues(): Array<SpecialCtaType> = arrayOf(SEE_PRICE_IN_CART, SIGN_IN_TO_SEE_PRICE, UNKNOWN)

    fun safeValueOf(rawValue: String): SpecialCtaType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
