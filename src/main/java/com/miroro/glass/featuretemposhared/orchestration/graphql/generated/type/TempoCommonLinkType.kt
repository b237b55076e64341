/*
 * Turns the raw link-type strings category, popup and url into enum constants, with UNKNOWN__ for
 * anything else.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TempoCommonLinkType(val rawValue: String) {
  category("category"),
  popup("popup"),
  url("url"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "TempoCommonLinkType",
          values = listOf("category", "popup", "url")
    )

    /**
     * Leaves out UNKNOWN__, so callers that iterate over known values see only the three schema
     * entries.
     */
    fun knownValues(): Array<TempoCommonLinkType> = arrayOf(category, popup, url)

    fun safeValueOf(rawValue: String): TempoCommonLinkType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
