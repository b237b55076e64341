package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * An unrecognised string such as "SMS" would give UNKNOWN__, not UNKNOWN.
 */
enum class LoginType(
  val rawValue: String,
) {
  EMAIL("EMAIL"),
  PASSKEY("PASSKEY"),
  PHONE("PHONE"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used to represent any enum value not defined in the GraphQL schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The four schema names here must track the constants' rawValues.
     */
    val type: EnumType = EnumType(
      name = "LoginType",
      values = listOf("EMAIL", "PASSKEY", "PHONE", "UNKNOWN")
    )

    fun knownValues(): Array<LoginType?> = arrayOf(EMAIL, PASSKEY, PHONE, UNKNOWN)

    /**
     * Returns the enum constant corresponding to [rawValue] or [UNKNOWN__] if no corresponding enum
     * constant is found.
     */
    fun safeValueOf(rawValue: String): LoginType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
