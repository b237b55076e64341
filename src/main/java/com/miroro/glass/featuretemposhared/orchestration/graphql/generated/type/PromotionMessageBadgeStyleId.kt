/*
 * Turns promotion badge style identifiers into enum constants: nine named styles plus the schema's
 * UNKNOWN, with UNKNOWN__ returned for any other string.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each constant's rawValue equals its name, so for the listed styles rawValue and name give the
 * same string.
 */
enum class PromotionMessageBadgeStyleId(val rawValue: String) {
  PRIMARY_PINK("PRIMARY_PINK"),
  PRIMARY_PURPLE("PRIMARY_PURPLE"),
  PRIMARY_RED("PRIMARY_RED"),
  PRIMARY_SPARK("PRIMARY_SPARK"),
  PRIMARY_YELLOW("PRIMARY_YELLOW"),
  SECONDARY_PINK("SECONDARY_PINK"),
  SECONDARY_PURPLE("SECONDARY_PURPLE"),
  SECONDARY_SPARK("SECONDARY_SPARK"),
  SECONDARY_YELLOW("SECONDARY_YELLOW"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PromotionMessageBadgeStyleId",
      values = listOf("PRIMARY_PINK",
        "PRIMARY_PURPLE",
        "PRIMARY_RED",
        "PRIMARY_SPARK",
        "PRIMARY_YELLOW",
        "SECONDARY_PINK",
        "SECONDARY_PURPLE",
        "SECONDARY_SPARK",
        "SECONDARY_YELLOW",
        "UNKNOWN")
    )

    /**
     * Returns the ten schema-backed constants in declaration order, so callers iterating styles
     * here never see UNKNOWN__.
     */
    fun knownValues(): Array<PromotionMessageBadgeStyleId> {
      return arrayOf(PRIMARY_PINK,
        PRIMARY_PURPLE,
        PRIMARY_RED,
        PRIMARY_SPARK,
        PRIMARY_YELLOW,
        SECONDARY_PINK,
        SECONDARY_PURPLE,
        SECONDARY_SPARK,
        SECONDARY_YELLOW,
        UNKNOWN,
        )
    }

    /**
     * A string such as "PRIMARY_GREEN" matches no constant and maps to UNKNOWN__, not UNKNOWN, so
     * the two constants signal different cases.
     */
    fun safeValueOf(rawValue: String): PromotionMessageBadgeStyleId {
      return values().find {
        it.rawValue == rawValue
      } ?: UNKNOWN__
    }
  }
}
