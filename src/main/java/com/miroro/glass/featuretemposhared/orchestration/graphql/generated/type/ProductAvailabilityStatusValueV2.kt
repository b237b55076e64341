/*
 * Maps product availability strings from the GraphQL schema to Kotlin constants, with UNKNOWN__
 * catching any string the client does not recognise.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is the exact wire string that safeValueOf compares against, and the comparison is
 * case-sensitive.
 */
enum class ProductAvailabilityStatusValueV2(val rawValue: String) {
  BUY_IN_STORE("BUY_IN_STORE"),
  IN_STOCK("IN_STOCK"),
  LOW_STOCK("LOW_STOCK"),
  OUT_OF_STOCK("OUT_OF_STOCK"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ProductAvailabilityStatusValueV2",
      values = listOf("BUY_IN_STORE",
        "IN_STOCK",
        "LOW_STOCK",
        "OUT_OF_STOCK",
        "UNKNOWN")
    )

    fun knownValues(): Array<ProductAvailabilityStatusValueV2> {
      return arrayOf(BUY_IN_STORE,
        IN_STOCK,
        LOW_STOCK,
        OUT_OF_STOCK,
        UNKNOWN,
        )
    }

    /**
     * Scans every constant in declaration order, so "LOW_STOCK" yields LOW_STOCK while "low_stock"
     * or an empty string falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ProductAvailabilityStatusValueV2 {
      return values().find {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
