/*
 * Models the schema's CardType enum. safeValueOf maps a server string to a constant and falls back
 * to UNKNOWN__ for any string it does not know.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class CardType(
  val rawValue: String,
) {
  BATCH(
    rawValue = "BATCH",
  ),
  STATIC(
    rawValue = "STATIC",
  ),
  DYNAMIC(
    rawValue = "DYNAMIC",
  ),
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  ),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "CardType",
      values = listOf("BATCH", "STATIC", "DYNAMIC")
    )

    fun knownValues(): Array<CardType> {
      return arrayOf(BATCH, STATIC, DYNAMIC)
    }

    fun safeValueOf(rawValue: String): CardType {
      // A string such as "batch" or "HYBRID" matches no rawValue exactly, so it yields UNKNOWN__.
      return values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
