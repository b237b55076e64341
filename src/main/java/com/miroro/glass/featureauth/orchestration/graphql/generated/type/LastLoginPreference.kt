package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * A server string such as "EMAIL_OTP" maps through safeValueOf to EMAIL_OTP; any string not listed
 * gives UNKNOWN__.
 */
enum class LastLoginPreference(
  val rawValue: String,
) {
  EMAIL_OTP("EMAIL_OTP"),
  PASSWORD("PASSWORD"),
  PHONE_OTP("PHONE_OTP"),
  TWO_FACTOR("TWO_FACTOR"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used to represent any enum value not defined in the GraphQL schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The five names here must equal the rawValues of the constants before UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "LastLoginPreference",
      values = listOf("EMAIL_OTP", "PASSWORD", "PHONE_OTP", "TWO_FACTOR", "UNKNOWN")
    )

    fun knownValues(): Array<LastLoginPreference?> = arrayOf(EMAIL_OTP, PASSWORD, PHONE_OTP,
        TWO_FACTOR, UNKNOWN)

    /**
     * Returns the enum constant corresponding to [rawValue] or [UNKNOWN__] if no corresponding enum
     * constant is found.
     */
    fun safeValueOf(rawValue: String): LastLoginPreference = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
