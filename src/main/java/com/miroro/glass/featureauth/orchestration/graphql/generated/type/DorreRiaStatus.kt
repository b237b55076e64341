/*
 * Maps the schema enum DorreRiaStatus to Kotlin constants, each holding its exact schema string in
 * rawValue; the companion exposes the schema metadata and a lookup that never throws.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class DorreRiaStatus(val rawValue: String) {
  EXPIRED("EXPIRED"),
  UNKNOWN("UNKNOWN"),
  VALID("VALID"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "DorreRiaStatus",
          values = listOf(
          "EXPIRED",
          "UNKNOWN",
          "VALID"
          )
    )

    fun knownValues() = arrayOf(
      DorreRiaStatus.EXPIRED,
      DorreRiaStatus.UNKNOWN,
      DorreRiaStatus.VALID
    )

    fun safeValueOf(rawValue: String): DorreRiaStatus {
      // The match is exact and case-sensitive, so "expired" yields UNKNOWN__ rather than EXPIRED.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
