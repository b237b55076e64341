/*
 * Resolves the banner icon style string. sparkle is the only known value, and every other string
 * maps to UNKNOWN__.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle(val rawValue: String) {
  sparkle("sparkle"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle",
          values = listOf("sparkle")
    )

    fun knownValues(): Array<TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle> =
        arrayOf(sparkle)

    /**
     * Returns sparkle only for the exact string "sparkle". Inputs such as "Sparkle", or a value
     * added to the schema later, yield UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
