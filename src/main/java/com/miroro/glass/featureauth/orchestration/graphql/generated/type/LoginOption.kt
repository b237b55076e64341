package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * safeValueOf scans values() in order, so lookup cost grows with the number of constants.
 */
enum class LoginOption(
  val rawValue: String,
) {
  CHOICE("CHOICE"),
  CREATE("CREATE"),
  FIDO("FIDO"),
  OTP("OTP"),
  PASSWORD("PASSWORD"),
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used to represent any enum value not defined in the GraphQL schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The six names here must equal the rawValues of CHOICE through UNKNOWN.
     */
    val type: EnumType = EnumType(
      name = "LoginOption",
      values = listOf("CHOICE", "CREATE", "FIDO", "OTP", "PASSWORD", "UNKNOWN")
    )

    /**
     * The array is fresh on each call and leaves out UNKNOWN__.
     */
    fun knownValues(): Array<LoginOption?> = arrayOf(CHOICE, CREATE, FIDO, OTP, PASSWORD,
        UNKNOWN)

    /**
     * Returns the enum constant corresponding to [rawValue] or [UNKNOWN__] if no corresponding enum
     * constant is found.
     */
    fun safeValueOf(rawValue: String): LoginOption = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
