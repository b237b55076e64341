/*
 * Maps the consent response's error code strings to enum constants, with UNKNOWN__ catching any
 * string the enum does not list.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class GetOauthUserConsentResponseErrorCode(
  val rawValue: String
) {
  BAD_REQUEST("BAD_REQUEST"),
  ERROR_UNAUTHORIZED_CLIENT("ERROR_UNAUTHORIZED_CLIENT"),
  SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
  /**
   * UNKNOWN is a real schema value, distinct from the client-side UNKNOWN__ fallback.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * An enum value that represents unknown values added to the schema recently
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "GetOauthUserConsentResponseErrorCode",
      values = listOf(
        "BAD_REQUEST", 
        "ERROR_UNAUTHORIZED_CLIENT", 
        "SOMETHING_WENT_WRONG", 
        "UNKNOWN"
      )
    )

    /**
     * Leaves out UNKNOWN__, matching the schema value list in type.
     */
    fun knownValues(): Array<GetOauthUserConsentResponseErrorCode> {
      return arrayOf(
        BAD_REQUEST,
        ERROR_UNAUTHORIZED_CLIENT,
        SOMETHING_WENT_WRONG,
        UNKNOWN
      )
    }

    /**
     * Scans every constant with a case-sensitive match: "BAD_REQUEST" gives BAD_REQUEST,
     * "bad_request" falls through to UNKNOWN__, and "UNKNOWN__" maps to itself.
     */
    fun safeValueOf(rawValue: String): GetOauthUserConsentResponseErrorCode {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
