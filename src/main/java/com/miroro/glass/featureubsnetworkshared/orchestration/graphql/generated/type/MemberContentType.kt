/*
 * Maps the schema's MemberContentType enum, with five values, to Kotlin. UNKNOWN__ is a
 * client-only fallback for values the client does not know. The content selections mark this type
 * as non-null.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class MemberContentType(rawValue: String) {
  ICON("ICON"),
  LINK("LINK"),
  SEPARATOR("SEPARATOR"),
  TEXT("TEXT"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    val type: EnumType = EnumType(
      name = "MemberContentType",
      values = listOf("ICON",
                  "LINK",
                  "SEPARATOR",
                  "TEXT",
                  "UNKNOWN")
    )

    fun knownValues(): Array<MemberContentType> = arrayOf(ICON,LINK,SEPARATOR,TEXT,UNKNOWN)

    /**
     * Compares rawValue exactly against each constant in declaration order and returns the first
     * match. Any other string, such as "IMAGE" or "text", yields UNKNOWN__. Because the schema's
     * own UNKNOWN is listed first, it maps to UNKNOWN and never to the fallback.
     */
    fun safeValueOf(rawValue: String): MemberContentType {
      for (value in values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return UNKNOWN__
    }
  }
}
