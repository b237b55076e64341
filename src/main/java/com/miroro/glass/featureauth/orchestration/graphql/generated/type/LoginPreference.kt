package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Some constants share names with LoginOption and LastLoginPreference, yet each is its own type
 * and the values cannot be used in place of one another.
 */
enum class LoginPreference(
  val rawValue: String,
) {
  CHOICE("CHOICE"),
  CREATE("CREATE"),
  LOGIN("LOGIN"),
  PASSWORD("PASSWORD"),
  PHONE_OTP("PHONE_OTP"),
  SSO_CONSENT("SSO_CONSENT"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used to represent any enum value not defined in the GraphQL schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The seven listed names exclude UNKNOWN__, which only the client uses.
     */
    val type: EnumType = EnumType(
      name = "LoginPreference",
      values = listOf("CHOICE", "CREATE", "LOGIN", "PASSWORD", "PHONE_OTP", "SSO_CONSENT",
          "UNKNOWN")
    )

    /**
     * The result holds seven values in the same order as enumValues.
     */
    fun knownValues(): Array<LoginPreference?> = arrayOf(CHOICE, CREATE, LOGIN, PASSWORD,
        PHONE_OTP, SSO_CONSENT, UNKNOWN)

    /**
     * Returns the enum constant corresponding to [rawValue] or [UNKNOWN__] if no corresponding enum
     * constant is found.
     */
    fun safeValueOf(rawValue: String): LoginPreference = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
