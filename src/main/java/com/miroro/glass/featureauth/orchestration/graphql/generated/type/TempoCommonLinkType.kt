package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * enum TempoCommonLinkType
 */
@Suppress("NAME_SHADOWING")
enum class TempoCommonLinkType(
  val rawValue: String
) {
  /**
   * Lowercase constant names mirror the schema strings so that rawValue and the constant name stay
   * identical.
   */
  category("category"),
  popup("popup"),
  url("url"),
  /**
   * Safe enum value used when the server adds a new enum value before this SDK is updated to teach about the new value
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is absent here and from knownValues, since the server never sends it.
     */
    val type: EnumType = EnumType("TempoCommonLinkType", listOf("category", "popup", "url"))

    fun knownValues(): Array<TempoCommonLinkType> = arrayOf(
      category,
      popup,
      url,
    )

    /**
     * Safely parses a String into an enum value.
     * Returns UNKNOWN__ value if [rawValue] is not known by the schema version used by this SDK.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
