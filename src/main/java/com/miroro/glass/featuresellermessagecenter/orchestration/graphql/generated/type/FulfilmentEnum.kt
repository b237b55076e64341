/*
 * Maps the schema's FulfilmentEnum strings onto Kotlin constants, and turns any string not listed
 * here into UNKNOWN__ instead of throwing.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class FulfilmentEnum(val rawValue: String) {
  Seller("Seller"),
  WFS("WFS"),
  Partner("Partner"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("FulfilmentEnum", listOf("Seller", "WFS", "Partner"))

    fun knownValues(): Array<FulfilmentEnum> = arrayOf(Seller, WFS, Partner)

    /**
     * Matching is exact and case-sensitive, so "wfs" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FulfilmentEnum = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
