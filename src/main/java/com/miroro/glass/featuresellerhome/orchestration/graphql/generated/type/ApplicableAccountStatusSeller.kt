/*
 * Models the seller account statuses of the schema's ApplicableAccountStatusSeller enum, and each
 * constant keeps its exact schema string in rawValue. The companion holds the Apollo type
 * descriptor and the list of known constants. Its safeValueOf turns a server string into a
 * constant and falls back to UNKNOWN__ instead of throwing.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class ApplicableAccountStatusSeller(
  val rawValue: String,
) {
  ACTIVE(
    rawValue = "ACTIVE",
  ),
  WALMART_TERMINATED(
    rawValue = "WALMART_TERMINATED",
  ),
  SELF_TERMINATED(
    rawValue = "SELF_TERMINATED",
  ),
  ONBOARDING_ACTIVE(
    rawValue = "ONBOARDING_ACTIVE",
  ),
  ONBOARDING_INACTIVE(
    rawValue = "ONBOARDING_INACTIVE",
  ),
  SUSPENDED(
    rawValue = "SUSPENDED",
  ),
  INACTIVE(
    rawValue = "INACTIVE",
  ),
  /**
   * Exists only on the client: it is left out of type.values and knownValues().
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  ),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "ApplicableAccountStatusSeller",
      values = listOf("ACTIVE", "WALMART_TERMINATED", "SELF_TERMINATED", "ONBOARDING_ACTIVE",
          "ONBOARDING_INACTIVE", "SUSPENDED", "INACTIVE")
    )

    fun knownValues(): Array<ApplicableAccountStatusSeller> {
      return arrayOf(ACTIVE, WALMART_TERMINATED, SELF_TERMINATED, ONBOARDING_ACTIVE, ONBOARDING_INACTIVE,
          SUSPENDED, INACTIVE)
    }

    fun safeValueOf(rawValue: String): ApplicableAccountStatusSeller {
      // Matching is exact and case-sensitive, so "active" gives UNKNOWN__. Because values()
      // includes UNKNOWN__, the string "UNKNOWN__" maps to that same constant.
      return values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
