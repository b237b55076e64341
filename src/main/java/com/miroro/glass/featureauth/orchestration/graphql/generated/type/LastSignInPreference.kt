package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * OTP and PASSWORD are the only concrete choices; any other string falls to UNKNOWN__.
 */
enum class LastSignInPreference(
  val rawValue: String,
) {
  OTP("OTP"),
  PASSWORD("PASSWORD"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used to represent any enum value not defined in the GraphQL schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is not listed because it stands for values the schema lacks.
     */
    val type: EnumType = EnumType(
      name = "LastSignInPreference",
      values = listOf("OTP", "PASSWORD", "UNKNOWN")
    )

    /**
     * Three values are returned; UNKNOWN__ never appears in the result.
     */
    fun knownValues(): Array<LastSignInPreference?> = arrayOf(OTP, PASSWORD, UNKNOWN)

    /**
     * Returns the enum constant corresponding to [rawValue] or [UNKNOWN__] if no corresponding enum
     * constant is found.
     */
    fun safeValueOf(rawValue: String): LastSignInPreference = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
