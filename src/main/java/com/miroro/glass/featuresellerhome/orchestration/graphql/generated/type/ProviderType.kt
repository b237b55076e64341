/*
 * Models the schema's ProviderType enum as constants whose rawValue is the exact schema string.
 * The companion holds the Apollo descriptor, which lists the ten schema values, and knownValues(),
 * which returns the same ten constants in declaration order. It also holds safeValueOf, which
 * resolves server strings.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class ProviderType(
  val rawValue: String,
) {
  KPI(
    rawValue = "KPI",
  ),
  TASK(
    rawValue = "TASK",
  ),
  ADS(
    rawValue = "ADS",
  ),
  SERVICES(
    rawValue = "SERVICES",
  ),
  TODO(
    rawValue = "TODO",
  ),
  HEADER(
    rawValue = "HEADER",
  ),
  CONTACT_INFO(
    rawValue = "CONTACT_INFO",
  ),
  OFFBOARDING_REASON(
    rawValue = "OFFBOARDING_REASON",
  ),
  OFFBOARDING_PAYMENT(
    rawValue = "OFFBOARDING_PAYMENT",
  ),
  OFFBOARDING_PERFORMANCE(
    rawValue = "OFFBOARDING_PERFORMANCE",
  ),
  /**
   * Exists only on the client: a string from the server that is not among the ten schema values
   * resolves to this constant.
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  ),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "ProviderType",
      values = listOf("KPI", "TASK", "ADS", "SERVICES", "TODO", "HEADER", "CONTACT_INFO",
          "OFFBOARDING_REASON", "OFFBOARDING_PAYMENT", "OFFBOARDING_PERFORMANCE")
    )

    fun knownValues(): Array<ProviderType> {
      return arrayOf(KPI, TASK, ADS, SERVICES, TODO, HEADER, CONTACT_INFO, OFFBOARDING_REASON,
          OFFBOARDING_PAYMENT, OFFBOARDING_PERFORMANCE)
    }

    fun safeValueOf(rawValue: String): ProviderType {
      // The scan is linear and case-sensitive: "ADS" gives ADS, while "Ads" or an empty string
      // gives UNKNOWN__. values() returns a fresh array on each call.
      return values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
