/*
 * Maps raw schema strings to Attestation constants, falling back to UNKNOWN__ for any string no
 * constant carries.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class Attestation(val rawValue: String) {
  DIRECT("DIRECT"),
  ENTERPRISE("ENTERPRISE"),
  INDIRECT("INDIRECT"),
  NONE("NONE"),
  UNKNOWN("UNKNOWN"),
  /**
   * UNKNOWN__ is left out of type and knownValues, unlike the schema's own UNKNOWN.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "Attestation",
        values = listOf("DIRECT", "ENTERPRISE", "INDIRECT", "NONE", "UNKNOWN")
    )

    fun knownValues(): Array<Attestation> = arrayOf(
        DIRECT,
        ENTERPRISE,
        INDIRECT,
        NONE,
        UNKNOWN
    )

    /**
     * The comparison is exact and case-sensitive, so "none" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Attestation {
      for (__candidate in values()) {
        if (__candidate.rawValue == rawValue) return __candidate
      }
      return UNKNOWN__
    }
  }
}
