package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Badge content type
 */
enum class BadgeContentType(val rawValue: String) {
  BOLD_TEXT("BOLD_TEXT"),
  DATETIME("DATETIME"),
  ICON("ICON"),
  LINK("LINK"),
  SEPARATOR("SEPARATOR"),
  TEXT("TEXT"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be added in the future.
   *
   * Clients should consider their switch statements exhaustive, include a default
   * branch to handle this and other potential unknown cases.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists every schema value except UNKNOWN__. Keep it in step with knownValues() when a value
     * is added or removed.
     */
    val type = EnumType("BadgeContentType", listOf("BOLD_TEXT", "DATETIME", "ICON", "LINK", "SEPARATOR", "TEXT", "UNKNOWN"))

    fun knownValues(): Array<BadgeContentType> = arrayOf(BOLD_TEXT, DATETIME, ICON, LINK, SEPARATOR, TEXT, UNKNOWN)

    /**
     * Matching is exact and case-sensitive, so "bold_text" gives UNKNOWN__. UNKNOWN is a real
     * schema value and is never the fallback.
     */
    fun safeValueOf(rawValue: String): BadgeContentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
