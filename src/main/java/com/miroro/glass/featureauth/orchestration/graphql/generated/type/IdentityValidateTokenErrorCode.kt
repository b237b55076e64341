package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Matching on rawValue means that INVALID_TOKEN sent as "invalid_token" maps to UNKNOWN__, not
 * INVALID_TOKEN.
 */
enum class IdentityValidateTokenErrorCode(
  val rawValue: String,
) {
  BAD_REQUEST("BAD_REQUEST"),
  CREATE_SESSION_FAILED("CREATE_SESSION_FAILED"),
  INVALID_TOKEN("INVALID_TOKEN"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  /**
   * UNKNOWN is a value the schema defines, unlike UNKNOWN__, which is the fallback for unlisted
   * strings.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that can be used to represent any enum value not defined in the GraphQL schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * There are five schema values here; UNKNOWN__ is not one of them, so adding a constant means
     * adding its string here too.
     */
    val type: EnumType = EnumType(
      name = "IdentityValidateTokenErrorCode",
      values = listOf("BAD_REQUEST", "CREATE_SESSION_FAILED", "INVALID_TOKEN",
          "SOMETHING_WENT_WRONG", "UNKNOWN")
    )

    /**
     * The array always omits UNKNOWN__, so its length equals the enumValues list above.
     */
    fun knownValues(): Array<IdentityValidateTokenErrorCode?> = arrayOf(BAD_REQUEST,
        CREATE_SESSION_FAILED, INVALID_TOKEN, SOMETHING_WENT_WRONG, UNKNOWN)

    /**
     * Returns the enum constant corresponding to [rawValue] or [UNKNOWN__] if no corresponding enum
     * constant is found.
     */
    fun safeValueOf(rawValue: String): IdentityValidateTokenErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
