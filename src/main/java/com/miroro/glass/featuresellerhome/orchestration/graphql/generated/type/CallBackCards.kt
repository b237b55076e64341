/*
 * Models the schema's CallBackCards enum as constants whose rawValue is the exact schema string.
 * The companion pairs the Apollo enum descriptor and knownValues() with safeValueOf, which
 * resolves a server string by linear scan. Any string it does not recognise falls back to
 * UNKNOWN__.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class CallBackCards(
  val rawValue: String,
) {
  TodayOrder(
    rawValue = "TodayOrder",
  ),
  UnShippedOrder(
    rawValue = "UnShippedOrder",
  ),
  AvgRating(
    rawValue = "AvgRating",
  ),
  CurrentBalance(
    rawValue = "CurrentBalance",
  ),
  OffboardingPaymentStatus(
    rawValue = "OffboardingPaymentStatus",
  ),
  OffboardingPerformanceMetrics(
    rawValue = "OffboardingPerformanceMetrics",
  ),
  /**
   * This fallback appears in neither type.values nor knownValues().
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__",
  ),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "CallBackCards",
      values = listOf("TodayOrder", "UnShippedOrder", "AvgRating", "CurrentBalance",
          "OffboardingPaymentStatus", "OffboardingPerformanceMetrics")
    )

    fun knownValues(): Array<CallBackCards> {
      return arrayOf(TodayOrder, UnShippedOrder, AvgRating, CurrentBalance, OffboardingPaymentStatus,
          OffboardingPerformanceMetrics)
    }

    fun safeValueOf(rawValue: String): CallBackCards {
      // The comparison is case-sensitive: "todayOrder" matches nothing and gives UNKNOWN__, while
      // "TodayOrder" gives TodayOrder.
      return values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
